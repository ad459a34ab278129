/*
 * Gives one static entry point to app-wide state: language and locale, currency, tokens, the
 * logged-in account and its login history, push settings, cached home data, run time stamps and
 * shipping fees. Most methods just forward to AppPersistence. Login and logout also write
 * AppCookie, and they post AccountChangedEvent and ShoppingCartChangeEvent through EventUtil once
 * storage is updated. Login state is not stored on its own; it is whether AppPersistence returns
 * an account, and getAccountToken and the account push methods build on that stored account.
 */
package com.meldavik.kusdom.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.language.LanguageConfig;
import com.meldavik.kusdom.language.LanguageCountry;
import com.meldavik.kusdom.language.LanguageObservable;
import com.meldavik.kusdom.model.bean.Filiter;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.event.AccountChangedEvent;
import com.meldavik.kusdom.model.event.ShoppingCartChangeEvent;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.NewIndexBean;
import com.meldavik.kusdom.util.EventUtil;
import com.meldavik.kusdom.util.Language;
import com.facebook.login.LoginManager;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Locale;

public class AppHelper {

    /**
     * 初始化APP
     */
    public static void init(Context context) {

        /**
         * 初始化语言
         */
        initLanguage(context);
    }

    /**
     * 初始化语言 第一次安装时设置为繁体中文，之后用所选的语言
     */
    public static void initLanguage(Context context) {
        // On first visit the language is forced to Traditional Chinese. The id "5" is persisted
        // and LanguageConfig records the language and country. The JVM default Locale and this
        // context's resources then switch. Observers are notified last, so they reload with the
        // new resources. The first-visit flag is not cleared here, so while it stays true each
        // call repeats this reset.
        if (getAppIsFirstTimeVisit()) {
            AppHelper.setAppLanguage(AppConstants.Language.ZH_TW);
            LanguageCountry languageCountry = new LanguageCountry(context, "zh_TW");
            LanguageConfig languageConfig = LanguageConfig.newInstance(context);
            languageConfig.setLanguageValue(languageCountry.getLanguage());
            languageConfig.setCountryNameValue(languageCountry.getCountry());
            // The default Locale is JVM-wide, so it also affects formatting calls that take no
            // explicit locale, not only resource lookup.
            Locale myLocale = new Locale(languageCountry.getLanguage(), languageCountry.getCountry());
            Locale.setDefault(myLocale);
            Resources res = context.getResources();
            if (res != null) {
                Configuration conf = res.getConfiguration();
                if (conf != null) {
                    // Writing the locale into the Configuration does not by itself change loaded
                    // strings. The updateConfiguration call below applies it, and that call runs
                    // only when both the configuration and the display metrics exist.
                    conf.locale = myLocale;

                }
                DisplayMetrics dm = res.getDisplayMetrics();
                if (conf != null && dm != null) {
                    res.updateConfiguration(conf, dm);

                }
            }
            LanguageObservable.getInstance().notifyObservers();

        } else {
            // On later launches LanguageConfig re-applies the previously stored choice instead of
            // resetting to Chinese.
            LanguageConfig.newInstance(context).applyLocale(context);
        }
    }

    /**
     * Get App Currency
     */
    public static KusdomCurrency getAppCurrency() {
        return AppPersistence.getAppCurrency();
    }

    /**
     * Save App Currency
     */
    public static void setAppCurrency(KusdomCurrency kusdomCurrency) {
        AppPersistence.setAppCurrency(kusdomCurrency);
    }


    /**
     * 获取App语言
     */
    public static String getAppLanguage() {
        return AppPersistence.getAppLanguage();
    }

    /**
     * 设置App语言
     */
    public static void setAppLanguage(String language) {
        AppPersistence.setAppLanguage(language);
    }

    /**
     * 获取第一次安装
     */
    public static boolean getAppIsFirstTimeVisit() {
        return AppPersistence.getAppIsFirstTimeVisit();
    }

    /**
     * 设置第一次安装
     */
    public static void setAppIsFirstTimeVisit(boolean isAppIsFirstTimeVisit) {
        AppPersistence.setAppIsFirstTimeVisit(isAppIsFirstTimeVisit);
    }

    /**
     * 获取是切换中文语言弹出提示
     */
    public static boolean getAppIsAskSwitchLanguage() {
        return AppPersistence.getAppIsAskSwitchLanguage();
    }

    /**
     * 设置是切换中文语言弹出提示
     */
    public static void setAppIsSwitchLanguage(boolean isAppIsAskSwitchLanguage) {
        AppPersistence.setAppIsAskSwitchLanguage(isAppIsAskSwitchLanguage);
    }

    /**
     * 获取token
     */
    public static String getAccountToken()
    {
        // A logged-in user's own token wins; otherwise the token saved through setIndexHomeToken
        // is returned.
        if(isLoggin())
        {
           return getAccount().getToken();
        }else {
            return getIndexHomeToken();
        }

    }
    /**
     * 设置token
     */
    public static void setIndexHomeToken(String token ) {
        AppPersistence.saveIndexHomeToken(token);
    }
    /**
     * 获取token
     */
    public static String getIndexHomeToken()
    {
        return AppPersistence.getIndexHomeToken();
    }
    /**
     * The account password is kept under its own key, apart from the last-login password set by
     * setLastLogInAccountPassword.
     */
    public static void saveAccountPwd(String pwd){AppPersistence.saveAccountPwd(pwd);}
    public static String getAccountPwd(){ return AppPersistence.getAccountPwd();}

    /**
     * 获取当前已登录用户
     */
    public static KusdomUser getAccount(){
        return AppPersistence.getAccount();
    }

    /**
     * 设置当前已登录用户
     */
    public static void saveAccount(KusdomUser kusdomUser){
        AppPersistence.saveAccount(kusdomUser);
    }

    /**
     * 是否登录
     */
    public static boolean isLoggin(){
        // Derived on every call from the persisted account, so it changes as soon as saveAccount
        // or logOut changes storage.
        return getAccount() != null ? true : false;
    }

    /**
     * 设置购物车数量
     */
    public static void saveCartCount(String cartCount) {
        AppPersistence.saveCartCount(cartCount);
    }

    /**
     * 获取购物车数量
     */
    public static String getCartCount() {
        return AppPersistence.getCartCount();
    }

    /**
     * 登录
     */
    public static void savelogIn(KusdomUser user) {
        // The user must be non-null. It is written to AppCookie first, then to AppPersistence
        // together with the last-login name, password and history list. The events go out last, so
        // subscribers that call getAccount see the new user.
        AppCookie.saveAccount(user);
        AppCookie.saveLastEmail(user.getEmail());
        AppCookie.saveKusdomLastPassWord(user.getLastPassword());
        AppCookie.saveKusdomDefLanguageID(user.getDefaultlanguage());
        // Only an exact "zh-TW" default language maps to Chinese; any other code, such as "en",
        // maps to English. A null default language throws NullPointerException here.
        AppCookie.saveKusdomDefLanguageCode(user.getDefaultlanguage().equals("zh-TW")?Language.CHINESE:Language.ENGLISH);
        AppCookie.saveKusdomDefCurrency(user.getDefaultcurrency());
        saveAccount(user);
        setLastLogInAccountName(user.getEmail());
        setLastLogInAccountPassword(user.getLastPassword());
        saveAccount2HistoryList(user);
        // The event carries the account read back from storage after saveAccount, not the user
        // argument itself.
        EventUtil.sendEvent(new AccountChangedEvent(AppHelper.getAccount()));
        EventUtil.sendEvent(new ShoppingCartChangeEvent());
    }

    /**
     * 登出
     */
    public static void logOut() {
        // Stored account data is cleared and events are posted only when an account exists. The
        // Facebook logout and the AppCookie reset below run regardless, so they also happen when
        // no app account is stored.
        KusdomUser account = AppPersistence.getAccount();
        if (account != null) {
            // The cart count is stored as a string, so it is reset to "0".
            AppPersistence.saveCartCount("0");
            AppPersistence.setLastLogInAccountName("");
            AppPersistence.setLastLogInAccountPassword("");
            AppPersistence.delAccount();
            EventUtil.sendEvent(new AccountChangedEvent(null));
            EventUtil.sendEvent(new ShoppingCartChangeEvent());
        }
        LoginManager.getInstance().logOut();//退出Facebook登录
        //清除cookie
        AppCookie.saveAccount(null);
    }

    /**
     * 设置最后登录LogIn用户姓名
     */
    public static void setLastLogInAccountName(String lastLogInAccountName) {
        AppPersistence.setLastLogInAccountName(lastLogInAccountName);
    }

    /**
     * 设置最后登录LogIn用户密码
     */
    public static void setLastLogInAccountPassword(String lastLogInAccountPassword) {
        AppPersistence.setLastLogInAccountPassword(lastLogInAccountPassword);
    }

    /**
     * 获取最后登录LogIn用户姓名
     */
    public static String getLastLogInAccountName() {
        return AppPersistence.getLastLogInAccountName();
    }

    /**
     * 获取最后登录LogIn用户密码
     */
    public static String getLastLogInAccountPassword() {
        return AppPersistence.getLastLogInAccountPassword();
    }

    /**
     * 获取历史登录账号
     */
    public static List<KusdomUser> getAccounHistoryList() {
        return AppPersistence.getAccounHistoryList();
    }

    /**
     * 保存历史登录账号列表
     */
    public static void saveAccountHistoryList(List<KusdomUser> accountHistoryList) {
        AppPersistence.saveAccountHistoryList(accountHistoryList);
    }

    /**
     * 保存一个账号到历史登录账号列表
     */
    public static void saveAccount2HistoryList(KusdomUser user) {
        AppPersistence.saveAccount2HistoryList(user);
    }

    /**
     * 从历史登录账号列表删除一个账号
     */
    public static boolean removeAccount2HistoryList(KusdomUser user) {
        return AppPersistence.removeAccount2HistoryList(user);
    }

    /**
     * 删除历史登录账号列表
     */
    public static void delAccountHistoryList() {
        AppPersistence.delAccountHistoryList();
    }

    /**
     * 保存App端是否接受推送
     */
    public static boolean saveAppPush(boolean isEnalbaed) {
        return AppPersistence.saveAppPush(isEnalbaed);
    }

    /**
     * 获取App端是否接受推送
     */
    public static boolean getAppPush() {
        return AppPersistence.getAppPush();
    }

    /**
     * 保存账号端是否接受推送
     */
    public static boolean saveAccountPush(boolean isEnalbaed) {
        // Push flags are keyed by the logged-in account's long id, so each account keeps its own.
        // While logged out, getAccount returns null and this call, like getAccountPush, throws
        // NullPointerException.
        return AppPersistence.saveAccountPush(getAccount().getLong_id(), isEnalbaed);
    }

    /**
     * 获取账号端是否接受推送
     */
    public static boolean getAccountPush() {
        return AppPersistence.getAccountPush(getAccount().getLong_id());
    }


    /**
     * 保存App Push Token
     */
    public static boolean saveAppPushToken(String appPushToken) {
        return AppPersistence.saveAppPushToken(appPushToken);
    }

    /**
     * 获取App Push Token
     */
    public static String getAppPushToken() {
        return AppPersistence.getAppPushToken();
    }


    /**
     * 是否调试模式
     */
    public static boolean isDebug() {
        // Returns true unconditionally and does not read AppConfig.App.isDebug.
        return true;
    }


    /**
     * 当前App是否在后台
     */
    public static boolean isApplicationInBackground(Context context) {

        // Looks for the running process whose name equals the package name. The app counts as in
        // the background unless that process reports IMPORTANCE_FOREGROUND, so IMPORTANCE_VISIBLE
        // also returns true. A null or empty list, or a list without the process, gives false,
        // which treats the app as in the foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();

        if (processList != null && !processList.isEmpty()) {

            for (ActivityManager.RunningAppProcessInfo processInfo : processList) {

                if (processInfo.processName != null && processInfo.processName.equals(context.getPackageName())) {

                    return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                }

            }

        }

        return false;

    }

    /**
     * 保存所有支持的语言
     */
    public static boolean saveServiceLanguages(List<KusdomLanguage> languages) {
        return AppPersistence.saveServiceLanguages(languages);
    }

    /**
     * 获取所有支持的语言
     */
    public static List<KusdomLanguage> getServiceLanguages() {
        return AppPersistence.getServiceLanguages();
    }

    /**
     * 根据APP语言获取当前支持的语言
     */
    public static KusdomLanguage getServiceLanguage(String appLanguage) {

        // Without a stored list a fallback is built: "1" gives English with id "1", and any other
        // value, such as "5" or "3", gives 繁體中文 with id "5". With a stored list, the entry whose
        // language_id equals appLanguage is returned, or null if none matches. appLanguage must be
        // non-null in both cases.
        if (AppHelper.getServiceLanguages() == null) {

            if (appLanguage.equals(AppConstants.Language.EN)) {

                KusdomLanguage kusdomLanguage = new KusdomLanguage();
                kusdomLanguage.setName("English");
                kusdomLanguage.setLanguage_id("1");
                return kusdomLanguage;

            } else {

                KusdomLanguage kusdomLanguage = new KusdomLanguage();
                kusdomLanguage.setName("繁體中文");
                kusdomLanguage.setLanguage_id("5");
                return kusdomLanguage;

            }

        } else {

            for (KusdomLanguage kusdomLanguage : AppHelper.getServiceLanguages()) {
                // For example, a list with ids "1" and "5" and appLanguage "5" returns the second
                // entry, while "3" falls through to null.
                if (kusdomLanguage.getLanguage_id().equals(appLanguage)) {
                    return kusdomLanguage;
                }
            }

        }

        return null;

    }

    /**
     * 获取默认语言
     */
    public static KusdomLanguage getServiceLanguage(KusdomUser kusdomUser) {
        // Unlike the overload above, this compares the user's default language with each entry's
        // code, not its language_id, and it has no fallback. A missing list, a null user or no
        // match all give null.
        if(getServiceLanguages() == null){return null;}
        if(kusdomUser == null){return null;}

        for (KusdomLanguage kusdomLanguage : AppHelper.getServiceLanguages()) {
            if (kusdomUser.getDefaultlanguage().equals(kusdomLanguage.getCode())) {
                return kusdomLanguage;
            }
        }
        return null;
    }
    public static List<Filiter> getFiliter(){
        // Reads the filter list straight from Hawk under the key "filiter", not through
        // AppPersistence.
        return Hawk.get("filiter");
    }

    /**
     * 设置Index Home数据
     */
    public static boolean setCacheMainIndexHome(NewIndexBean newIndexBean) {
        // Forwards to AppPersistence and returns its boolean unchanged. AppConstants has separate
        // Chinese and English keys for this cache, but no language is passed from here.
        return AppPersistence.setCacheMainIndexHome(newIndexBean);
    }

    /**
     * 获取Index Home数据
     */
    public static NewIndexBean getCacheMainIndexHome() {
        return AppPersistence.getCacheMainIndexHome();
    }

    /**
     * 获取Index Home数据缓存时间
     */
    public static Long getCacheMainIndexHomeTime() {
        return AppPersistence.getCacheMainIndexHomeTime();
    }

    /**
     * 获取App运行时间戳
     */
    public static Long getCacheMainAppRunTime() {
        return AppPersistence.getCacheMainAppRunTime();
    }

    /**
     * 设置App运行时间戳
     */
    public static boolean setCacheMainAppRunTime(Long timeStamp) {
        return AppPersistence.setCacheMainAppRunTime(timeStamp);
    }

    /**
     * 设置运费(SF)
     */
    public static boolean setCommonShippingSF(String commonShippingSF) {
        // Shipping fees are stored and returned as strings; the boolean result comes from
        // AppPersistence.
        return AppPersistence.setCommonShippingSF(commonShippingSF);
    }

    /**
     * 获取运费(SF)
     */
    public static String getCommonShippingSF() {
        return AppPersistence.getCommonShippingSF();
    }

    /**
     * 设置运费(711)
     */
    public static boolean setCommonShipping711(String commonShipping711) {
        return AppPersistence.setCommonShipping711(commonShipping711);
    }

    /**
     * 获取运费(711)
     */
    public static String getCommonShipping711() {
        return AppPersistence.getCommonShipping711();
    }

}
