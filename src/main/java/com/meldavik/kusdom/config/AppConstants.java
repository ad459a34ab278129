/*
 * Holds shared constants: numeric server response codes, the key strings under which settings and
 * cached data are persisted, and the ids and display names of the two app languages. The
 * persistence keys and language values are public static but not final. Any code can reassign them
 * at runtime, and every later read sees the new value.
 */
package com.meldavik.kusdom.config;

/**
 * 工程常量
 */
public class AppConstants {

    /**
     * Response Code
     */
    public static class ResponseCode {
        /**
         * Only 0 and 1 are defined, so a response code with any other value matches neither
         * constant.
         */
        public static final int FAILURE= 0;//失败
        public static final int SUCCESS = 1;//成功
    }
    /**
     * 持久化
     */
    public static class Persistence {

        /**
         * App是否首次访问
         */
        public static String APP_IS_FIRSTTIME_VISIT = "app_is_firsttime_visit";

        /**
         * App语言
         */
        public static String APP_LANGUAGE = "app_language";

        /**
         * Index首页Token
         */
        public static String APP_INDEX_HOME_TOKEN = "app_index_home_token";

        /**
         * App货币
         */
        public static String APP_CURRENCY = "app_currency";

        /**
         * App是否是切换语言为中文
         */
        public static String APP_IS_ASK_SWITCH_LANGUAGE = "app_is_ask_switch_language";

        /**
         * 是否需要接受Push
         */
        public static String APP_PUSH = "app_push";

        /**
         * App Push Token
         */
        public static String APP_PUSH_TOKEN = "app_push_token";

        /**
         * 登录用户名
         */
        public static String APP_LAST_LOGIN_NAME = "app_last_login_name";

        /**
         * 登录密码
         */
        public static String APP_LAST_LOGIN_PASSWORD = "app_last_login_password";

        /**
         * 账户
         */
        public static String ACCOUNT = "account";
        /**
         * 账户密码
         */
        public static String ACCOUNT_PWD = "account_pwd";

        /**
         * 账户购物车数量
         */
        public static String ACCOUNT_CART_COUNT = "account_cart_count";

        /**
         * 账户是否需要推送
         */
        public static String ACCOUNT_PUSH = "account_push";

        /**
         * 账户登录历史账号列表
         */
        public static String ACCOUNT_HISTORY_LIST = "account_history_list";

        /**
         * 所有支持的语言
         */
        public static String SERVICE_LANGUAGES = "service_languages";

        /**
         * 上一次请求首页数据成功时间(中文)
         */
        public static String CACHE_MAIN_INDEX_HOME_CN_TIME = "cache_main_index_home_cn_time";
        /**
         * 上一次请求首页数据成功时间(英文)
         */
        public static String CACHE_MAIN_INDEX_HOME_EN_TIME = "cache_main_index_home_en_time";

        /**
         * 上一次请求首页数据(中文)
         */
        public static String CACHE_MAIN_INDEX_HOME_CN = "cache_main_index_home_cn";

        /**
         * 上一次请求首页数据(英文)
         */
        public static String CACHE_MAIN_INDEX_HOME_EN = "cache_main_index_home_en";


        /**
         * 上一次App运行时间和版本号
         */
        public static String CACHE_MAIN_APP_RUN_TIME = "cache_main_app_run_time";

        /**
         * 通用运费(SF)
         */
        public static String COMMON_SHIPPING_SF = "common_shipping_sf";

        /**
         * 通用运费(711)
         */
        public static String COMMON_SHIPPING_711 = "common_shipping_711";

    }

    /**
     * Language ids are strings, not numbers. AppHelper persists ZH_TW as the app language on first
     * visit. Its fallback lookup treats "1" as English and any other id as Traditional Chinese.
     */
    public static class Language {

        public static String EN = "1";
        public static String ZH_TW = "5";

    }

    /**
     * Display names pair with the ids in Language by field name: EN goes with "1" and "English",
     * ZH_TW with "5" and "繁體".
     */
    public static class LanguageName {

        public static String EN = "English";
        public static String ZH_TW = "繁體";

    }

}
