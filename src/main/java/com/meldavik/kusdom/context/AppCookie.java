/*
 * Stores login, language, currency, token and user data in PreferenceUtil under fixed string keys,
 * and puts bank transfer lists into Hawk. Each getter uses the same literal key as its setter.
 * Object getters pass a class so the value can be read back as that type. Every string getter
 * passes null as its default.
 */
package com.meldavik.kusdom.context;

import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.model.bean.User;
import com.meldavik.kusdom.model.bean.bank.Bank;
import com.meldavik.kusdom.util.PreferenceUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 应用缓存
 */
public class AppCookie {

    /**
     * 是否首次访问APP
     */
    public static boolean isFirstTimeVisit() {
        // Defaults to true until false is stored.
        return PreferenceUtil.getBoolean("app.kusdom.is_firsttime_visit", true);
    }

    public static void setIsFirstTimeVisit(boolean isFirstTimeVisit) {
        PreferenceUtil.set("app.kusdom.is_firsttime_visit", isFirstTimeVisit);
    }

    /**
     * 缓存当前登录的用户
     *
     * @param kusdomUser
     */
    public static void saveAccount(KusdomUser kusdomUser) {
        // The whole KusdomUser is passed to PreferenceUtil. getAccount reads it back under the
        // same key.
        PreferenceUtil.set("app.kusdom.account", kusdomUser);
    }

    /**
     * 获取当前登录的用户
     */
    public static KusdomUser getAccount() {
        // Passes KusdomUser.class so the stored value comes back as that type.
        return PreferenceUtil.getObject("app.kusdom.account", KusdomUser.class);
    }

    /**
     * 保存上次登录的邮箱
     *
     * @param id
     */
    public static void saveLastEmail(String id) {
        PreferenceUtil.set("app.kusdom.account_last_email", id);
    }

    /**
     * 获取上次登录的邮箱
     */
    public static String getLastEmail() {
        // Passes null as the default when no email has been stored.
        return PreferenceUtil.getString("app.kusdom.account_last_email", null);
    }

    /**
     * 保存上次登录的PassWord
     *
     * @param id
     */
    public static void saveKusdomLastPassWord(String id) {
        PreferenceUtil.set("app.kusdom.account_last_password", id);
    }

    /**
     * 获取上次登录的PassWord
     */
    public static String getKusdomLastPassWord() {
        return PreferenceUtil.getString("app.kusdom.account_last_password", null);
    }

    /**
     * 保存上次的语言ID
     *
     * @param id
     */
    public static void saveKusdomDefLanguageID(String id) {
        PreferenceUtil.set("app.kusdom.account_def_language_id", id);
    }

    /**
     * 获取上次的语言ID
     */
    public static String getKusdomDefLanguageID() {
        // Passes null as the default when no language id has been stored.
        return PreferenceUtil.getString("app.kusdom.account_def_language_id", null);
    }

    /**
     * 保存上次的语言code
     *
     * @param code
     */
    public static void saveKusdomDefLanguageCode(String code) {
        PreferenceUtil.set("app.kusdom.account_def_language_code", code);
    }

    /**
     * 保存上次的货币
     *
     * @param code
     */
    public static void saveKusdomDefCurrency(String code) {
        PreferenceUtil.set("app.kusdom.account_def_currency", code);
    }

    /**
     * 获取上次的货币
     */
    public static String getKusdomDefCurrency() {
        // Passes null as the default when no currency has been stored.
        return PreferenceUtil.getString("app.kusdom.account_def_currency", null);
    }

    /**
     * 保存bankTransfers
     *
     * @param bankTransfers
     */
    public static void saveBankTransfers(List<Bank> bankTransfers) {
        Hawk.put("app.kusdom.account_def_currency", bankTransfers);
    }

    /**
     * 获取bankTransfers
     */
    public static List<Bank> getBankTransfers() {
        // Hawk.get without a default gives null when the key is absent. The cast is unchecked, so
        // the stored value must be a List of Bank.
        return (List<Bank>) Hawk.get("app.kusdom.account_def_currency");
    }

    /**
     * 缓存当前登录的用户
     *
     * @param user
     */
    public static void saveUserInfo(User user) {
        PreferenceUtil.set("app.lazywaimai.userinfo", user);
    }


    /**
     * 获取当前登录的用户
     */
    public static User getUserInfo() {
        // Passes User.class so the stored value comes back as a User.
        return PreferenceUtil.getObject("app.lazywaimai.userinfo", User.class);
    }

    /**
     * 保存上次登录的手机号
     *
     * @param id
     */
    public static void saveLastPhone(String id) {
        PreferenceUtil.set("app.lazywaimai.phone", id);
    }

    /**
     * 获取上次登录的手机号
     */
    public static String getLastPhone() {
        // Passes null as the default when no phone number has been stored.
        return PreferenceUtil.getString("app.lazywaimai.phone", null);
    }



    /**
     * 保存AccessToken
     *
     * @param accessToken
     */
    public static void saveAccessToken(String accessToken) {
        PreferenceUtil.set("app.lazywaimai.access_token", accessToken);
    }

    /**
     * 获取AccessToken
     */

    public static String getAccessToken() {
        // Passes null as the default when no access token has been saved.
        return PreferenceUtil.getString("app.lazywaimai.access_token", null);
    }

    /**
     * 保存RefreshToken
     *
     * @param refreshToken
     */
    public static void saveRefreshToken(String refreshToken) {
        PreferenceUtil.set("app.lazywaimai.refresh_token", refreshToken);
    }

    /**
     * 获取RefreshToken
     */

    public static String getRefreshToken() {
        // Passes null as the default when no refresh token has been saved.
        return PreferenceUtil.getString("app.lazywaimai.refresh_token", null);
    }

}
