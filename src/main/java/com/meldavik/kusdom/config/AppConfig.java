/*
 * Gathers fixed configuration values into nested holder classes: server API routes, push and ad
 * message type keys, an SMS template id, in-app navigation paths and splash screen timing. Every
 * field is a static final constant. The API routes join one shared query-string prefix to a path,
 * so each route is itself a compile-time constant that the compiler copies into every class using
 * it. A changed value only takes effect in classes that are recompiled.
 */
package com.meldavik.kusdom.config;

/**
 * 工程配置
 */
public class AppConfig {

    /**
     * App, like most holders here, is a non-static inner class. Under language levels before Java
     * 16 it may only declare static fields that are compile-time constants, so a computed or
     * non-final static field added here would not compile.
     */
    public class App {
        /**
         * App模式
         */
        public static final boolean isDebug = true;
    }

    /**
     * API is the only static nested holder. Its nested Account and KShopManage can read the
     * private ROUTE because nested classes may access private members of their enclosing class.
     */
    public static class API {
        /**
         * Shared prefix for every server route: each endpoint is this prefix plus a
         * slash-separated path, so "account/signin" yields "api.php?route=account/signin". The
         * result has no scheme or host.
         */
        private static final String ROUTE = "api.php?route=";

        /**
         * The update route extends the center path, giving "api.php?route=account/center/update".
         */
        public class Account {
            /**
             *  会员登录
             */
            public static final String SINGIN =  ROUTE +"account/signin";
            /**
             *  会员注册
             */
            public static final String SINGUP =  ROUTE +"account/signup";
            /**
             *  个人中心
             */
            public static final String CENTER =  ROUTE +"account/center";
            /**
             *  个人中心更新
             */
            public static final String CENTER_UPDATE =  ROUTE +"account/center/update";
        }

        /**
         * Sub-actions extend their parent path: PRODUCT_EDIT is PRODUCT's path plus "/edit". EDIT
         * sits under "kshopmanage/store" rather than directly under "kshopmanage".
         */
        public class KShopManage {

            /**
             * 商店管理首页
             */
            public static final String INDEX = ROUTE + "kshopmanage/index";
            /**
             * 商店销售额查询
             */
            public static final String STORE = ROUTE + "kshopmanage/store";
            /**
             * 商店社交资讯
             */
            public static final String SOCIAL = ROUTE + "kshopmanage/social";
            /**
             * 商店商品详细
             */
            public static final String PRODUCT = ROUTE + "kshopmanage/product";
            /**
             * 商店商品编辑
             */
            public static final String PRODUCT_EDIT = ROUTE + "kshopmanage/product/edit";
            /**
             * 商店交易
             */
            public static final String TRANSACTION = ROUTE + "kshopmanage/transaction";
            /**
             * 商店交易过程率
             */
            public static final String TRANSACTION_APPLYPROCESS = ROUTE + "kshopmanage/transaction/applyProcess";
            /**
             * 商店交易销售额
             */
            public static final String TRANSACTION_SALESHISTORY = ROUTE + "kshopmanage/transaction/saleshistory";
            /**
             * 商店交易状态修改
             */
            public static final String TRANSACTION_EDIT = ROUTE + "kshopmanage/transaction/edit";
            /**
             * 收藏列表
             */
            public static final String COLLECTION = ROUTE + "kshopmanage/collection";

            /**
             * 关注
             */
            public static final String FOLLOW = ROUTE + "kshopmanage/follow";
            /**
             * 我的商店编辑
             */
            public static final String EDIT = ROUTE + "kshopmanage/store/edit";//商店修改
        }
    }

    /**
     * 消息推送类型
     */
    public class AppPush {

        /**
         * 消息内容
         */
        public static final String EXT_MESSAGE = "message";

        /**
         * 优惠券
         */
        public static final String EXT_COUPON = "coupon";

        /**
         * 商店
         */
        public static final String EXT_SHOP = "shop";

        /**
         * 链接
         */
        public static final String EXT_LINK = "link";

        /**
         * 卖端设计商品
         */
        public static final String EXT_DESIGNPRODUCT = "design_product";

        /**
         * 买端白牌商品
         */
        public static final String EXT_BLANKPRODUCT = "blank_product";

        /**
         * 多消息
         */
        public static final String EXT_MULTI = "multi";

        /**
         * 订单
         */
        public static final String EXT_ORDER = "order";


        /**------------------------------广告信息类型----------------------------*/
        public static final String ADINFO_TYPE_COUPON = "coupon";//优惠券
        /**
         * Like the coupon type above, this and the following ad types reuse the strings of the
         * matching EXT_ push keys. A value such as "shop" therefore equals both EXT_SHOP and
         * ADINFO_TYPE_SHOP and cannot show by itself which group it came from.
         */
        public static final String ADINFO_TYPE_SHOP = "shop";//商店
        public static final String ADINFO_TYPE_LINK = "link";//链接
        public static final String ADINFO_TYPE_DESIGN_PRODUCT = "design_product";//卖端设计商品
        public static final String ADINFO_TYPE_BLANK_PRODUCT = "blank_product";//买端白牌商品
        /**
         * Topic is the only ad type whose value matches no push key in this class.
         */
        public static final String ADINFO_TYPE_TOPIC = "topic";//文章
    }

    /**
     * 短信模板
     */
    public class Sms {
        /**
         * 短信模板
         */
        public static final String SMS_TEMPLATE = "5853199";

    }

    /**
     * 应用路由模块配置
     */
    public class AppPath {
        /**
         * 商店展示
         */
        public static final String KSHOP_STORE = "/kshop/store";

        /**
         * 热卖商品
         */
        public static final String KSHOP_PRODUCT = "/kshop/product";
        /**
         * 推荐商店
         */
        public static final String KSHOP_FOLLOW = "/kshop/follow";
        /**
         * 社交咨讯
         */
        public static final String KSHOP_SOCIAL = "/kshop/social";
        /**
         * 收藏列表
         */
        public static final String KSHOP_COLLECTION = "/kshop/collection";

        /**
         * 我的商店
         */
        public static final String KSDHP_MY_STORE = "/kshop/mystore";

        /**
         * 我的订单
         */
        public static final String KSHOP_TRANSACTION_INDEX = "/kshop/transaction/index";

        /**
         * 销售历史
         */
        public static final String KSHOP_TRANSACTION_SALESHISTORY = "/kshop/transaction/SalesHistory";


        /**
         * 我的账号
         */
        public static final String MAIN_ME_MYACCOUNT_MAINMESETTING = "/main/me/myaccount/mainmesetting";
    }

    /**
     * 开屏配置
     */
    public class AppSplash {

        /**
         * 开屏界面自动跳转时间(单位:秒)
         */
        public static final int splashCountDownTime = 1;

        /**
         * 开屏界面是否显示跳过
         */
        public static final boolean isDisplaySkip = false;

    }
}
