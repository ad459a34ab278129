/*
 * Wraps Hawk key-value storage in static getters and setters for app settings, the logged-in
 * account and its login history, push flags and the push token, the cart count, service languages,
 * the cached home index and shipping prices. Each getter passes a default to Hawk, which returns
 * it when the key is absent, so callers get values such as an empty string, "0", true or null
 * instead of missing data. The home-index cache and its timestamp each have two keys, and the
 * current app language picks one, so a setter and its matching getter only meet when both run
 * under the same language. The login history is always read, changed and written back as a whole
 * list.
 */
package com.meldavik.kusdom.config;

import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.model.bean.KusdomLanguage;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.NewIndexBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class AppPersistence {

    /**
     * app货币。
     */
    public static void setAppCurrency(KusdomCurrency currencyId) {
        Hawk.put(AppConstants.Persistence.APP_CURRENCY, currencyId);
    }

    public static KusdomCurrency getAppCurrency() {
        // Returns null until a currency has been saved.
        return Hawk.get(AppConstants.Persistence.APP_CURRENCY, null);
    }

    public static void setAppLanguage(String language) {
        Hawk.put(AppConstants.Persistence.APP_LANGUAGE, language);
    }

    public static String getAppLanguage() {
        // Falls back to the ZH_TW language constant when no language has been stored.
        return Hawk.get(AppConstants.Persistence.APP_LANGUAGE, AppConstants.Language.ZH_TW);
    }

    public static boolean getAppIsFirstTimeVisit() {
        // Defaults to true, so a fresh install counts as a first visit until false is stored.
        return Hawk.get(AppConstants.Persistence.APP_IS_FIRSTTIME_VISIT, true);
    }

    public static void setAppIsFirstTimeVisit(boolean isFirstTimeVisit) {
        Hawk.put(AppConstants.Persistence.APP_IS_FIRSTTIME_VISIT, isFirstTimeVisit);
    }

    public static boolean getAppIsAskSwitchLanguage() {
        // Defaults to false until the flag is stored.
        return Hawk.get(AppConstants.Persistence.APP_IS_ASK_SWITCH_LANGUAGE, false);
    }

    public static void setAppIsAskSwitchLanguage(boolean isAskSwitchLanguage) {
        Hawk.put(AppConstants.Persistence.APP_IS_ASK_SWITCH_LANGUAGE, isAskSwitchLanguage);
    }

    public static String getLastLogInAccountName() {
        // An empty string stands for no remembered account name.
        return Hawk.get(AppConstants.Persistence.APP_LAST_LOGIN_NAME, "");
    }

    public static void setLastLogInAccountName(String accountName) {
        Hawk.put(AppConstants.Persistence.APP_LAST_LOGIN_NAME, accountName);
    }

    public static String getLastLogInAccountPassword() {
        return Hawk.get(AppConstants.Persistence.APP_LAST_LOGIN_PASSWORD, "");
    }

    public static void setLastLogInAccountPassword(String accountPassord) {
        Hawk.put(AppConstants.Persistence.APP_LAST_LOGIN_PASSWORD, accountPassord);
    }

    /**
     * 历史登录
     */

    public static List<KusdomUser> getAccounHistoryList() {
        // The default is a new empty ArrayList, so callers can add to the result at once. Changes
        // only persist after the list is passed to saveAccountHistoryList.
        return Hawk.get(AppConstants.Persistence.ACCOUNT_HISTORY_LIST, new ArrayList<>());
    }

    public static void saveAccountHistoryList(List<KusdomUser> accountList) {
        Hawk.put(AppConstants.Persistence.ACCOUNT_HISTORY_LIST, accountList);
    }

    /**
     * Appends the account to the stored history unless it is null or already present. The
     * duplicate check uses List.contains, so it depends on how KusdomUser defines equals.
     */
    public static void saveAccount2HistoryList(KusdomUser account) {
        if (account == null) {
            return;
        }

        if (getAccounHistoryList() != null && getAccounHistoryList().contains(account)) {
            return;
        }

        List<KusdomUser> accounHistoryList = getAccounHistoryList();
        // The list read back is changed here and then stored as a whole. Nothing here limits its
        // length.
        accounHistoryList.add(account);

        saveAccountHistoryList(accounHistoryList);
    }

    /**
     * Returns true only when the account was found and removed, and writes the list back only
     * then. If the account is absent, storage is untouched and the result is false.
     */
    public static boolean removeAccount2HistoryList(KusdomUser account) {
        List<KusdomUser> accounHistoryList = getAccounHistoryList();
        boolean result = false;

        if (accounHistoryList.contains(account)) {
            result = accounHistoryList.remove(account);
            if (result) {
                saveAccountHistoryList(accounHistoryList);
            }
        }
        return result;
    }

    public static boolean delAccountHistoryList() {
        // After the key is deleted, the next getAccounHistoryList call returns a new empty list.
        return Hawk.delete(AppConstants.Persistence.ACCOUNT_HISTORY_LIST);
    }

    /**
     * 推送
     */

    public static boolean saveAppPush(boolean isEnabled) {
        // Passes on Hawk's put result, which tells whether the write succeeded.
        return Hawk.put(AppConstants.Persistence.APP_PUSH, isEnabled);
    }

    public static boolean getAppPush() {
        // Push counts as enabled until false is stored.
        return Hawk.get(AppConstants.Persistence.APP_PUSH, true);
    }

    public static boolean saveAccountPush(String accountLongId, boolean isEnabled) {
        // Builds a separate key for each account by joining ACCOUNT_PUSH and the id with an
        // underscore, so id 42 gives the constant's value followed by "_42".
        String key = String.format("%s_%s", AppConstants.Persistence.ACCOUNT_PUSH, accountLongId);
        return Hawk.put(key, isEnabled);
    }

    public static boolean getAccountPush(String accountLongId) {
        String key = String.format("%s_%s", AppConstants.Persistence.ACCOUNT_PUSH, accountLongId);
        // Uses the same key format as saveAccountPush and defaults to true, so push is on for an
        // account that was never set.
        return Hawk.get(key, true);
    }

    public static boolean saveAppPushToken(String pushToken) {
        return Hawk.put(AppConstants.Persistence.APP_PUSH_TOKEN, pushToken);
    }

    public static String getAppPushToken() {
        return Hawk.get(AppConstants.Persistence.APP_PUSH_TOKEN, "");
    }

    /**
     * 账户信息
     */

    public static void saveAccount(KusdomUser kusdomUser) {
        Hawk.put(AppConstants.Persistence.ACCOUNT, kusdomUser);
    }

    public static KusdomUser getAccount() {
        // Null when no account is saved or after delAccount has run.
        return Hawk.get(AppConstants.Persistence.ACCOUNT, null);
    }


    public static boolean delAccount() {
        return Hawk.delete(AppConstants.Persistence.ACCOUNT);
    }

    public static void saveIndexHomeToken(String token) {
        Hawk.put(AppConstants.Persistence.APP_INDEX_HOME_TOKEN, token);
    }

    public static String getIndexHomeToken() {
        return Hawk.get(AppConstants.Persistence.APP_INDEX_HOME_TOKEN, "");
    }

    public static void saveAccountPwd(String pwd) {
        Hawk.put(AppConstants.Persistence.ACCOUNT_PWD, pwd);
    }

    public static String getAccountPwd() {
        return Hawk.get(AppConstants.Persistence.ACCOUNT_PWD, "");
    }

    public static void saveCartCount(String count) {
        Hawk.put(AppConstants.Persistence.ACCOUNT_CART_COUNT, count);
    }

    public static String getCartCount() {
        // The count is kept as a string and defaults to "0".
        return Hawk.get(AppConstants.Persistence.ACCOUNT_CART_COUNT, "0");
    }

    public static boolean saveServiceLanguages(List<KusdomLanguage> languages) {
        return Hawk.put(AppConstants.Persistence.SERVICE_LANGUAGES, languages);
    }

    public static List<KusdomLanguage> getServiceLanguages() {
        // Returns null, not an empty list, when no languages have been saved.
        return Hawk.get(AppConstants.Persistence.SERVICE_LANGUAGES, null);
    }

    public static boolean setCacheMainIndexHome(NewIndexBean newIndexBean) {
        // The CN key is chosen only when AppHelper.getAppLanguage() equals "5". Every other value
        // shares the EN key.
        if (AppHelper.getAppLanguage().equals("5")) {
            return Hawk.put(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_CN, newIndexBean);
        } else {
            return Hawk.put(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_EN, newIndexBean);
        }
    }

    /**
     * Reads the slot for the current language, so a cache written under the other branch is not
     * seen. Returns null when that slot is empty.
     */
    public static NewIndexBean getCacheMainIndexHome() {
        if (AppHelper.getAppLanguage().equals("5")) {
            return Hawk.get(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_CN, null);
        } else {
            return Hawk.get(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_EN, null);
        }
    }

    /**
     * Uses the same language choice as setCacheMainIndexHome, which keeps each timestamp with its
     * cached index.
     */
    public static boolean setCacheMainIndexHomeTime(Long timeStamp) {
        if (AppHelper.getAppLanguage().equals("5")) {
            return Hawk.put(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_CN_TIME, timeStamp);
        } else {
            return Hawk.put(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_EN_TIME, timeStamp);
        }
    }

    public static Long getCacheMainIndexHomeTime() {
        // Returns 0L when no time has been recorded for the current language's slot.
        if (AppHelper.getAppLanguage().equals("5")) {
            return Hawk.get(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_CN_TIME, 0L);
        } else {
            return Hawk.get(AppConstants.Persistence.CACHE_MAIN_INDEX_HOME_EN_TIME, 0L);
        }
    }

    public static Long getCacheMainAppRunTime() {
        // One key for every language, unlike the home-index timestamps.
        return Hawk.get(AppConstants.Persistence.CACHE_MAIN_APP_RUN_TIME, 0L);
    }

    public static boolean setCacheMainAppRunTime(Long timeStamp) {
        return Hawk.put(AppConstants.Persistence.CACHE_MAIN_APP_RUN_TIME, timeStamp);
    }


    /**
     * 运费
     */

    public static boolean setCommonShippingSF(String price) {
        // Shipping prices are stored as strings, and both getters default to "0".
        return Hawk.put(AppConstants.Persistence.COMMON_SHIPPING_SF, price);
    }

    public static String getCommonShippingSF() {
        return Hawk.get(AppConstants.Persistence.COMMON_SHIPPING_SF, "0");
    }

    public static boolean setCommonShipping711(String price) {
        return Hawk.put(AppConstants.Persistence.COMMON_SHIPPING_711, price);
    }

    public static String getCommonShipping711() {
        return Hawk.get(AppConstants.Persistence.COMMON_SHIPPING_711, "0");
    }


}
