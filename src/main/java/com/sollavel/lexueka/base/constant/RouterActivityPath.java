/*
 * Defines route path strings for screens, grouped per feature module. Each nested class keeps a
 * module root and builds its paths by appending a segment to it, so a path reads as root plus
 * page; for example, Home.SEARCH becomes "/module_home/search".
 */
package com.sollavel.lexueka.base.constant;

/**
 *
 *  description:routing constants
 */
public class RouterActivityPath {

    /**
     * 主模块
     */
    public static class Main {
        //Main 根路径 下面为 RouterActivityPath.Main.PAGER_MAIN
        private static final String MAIN = "/module_main";

        public static final String PAGER_MAIN = MAIN + "/Main";

    }

    public static class Home {
        private static final String HOME = "/module_home";

        /**
         * Same string as RouterFragmentPath.Home.PAGER_HOME, "/module_home/Home", so the two
         * classes point at one route.
         */
        public static final String PAGER_HOME = HOME + "/Home";
        public static final String SEARCH = HOME + "/search";//首页搜索页面

    }

    public static class Special {
        private static final String SPECIAL = "/module_special";

        /**
         * Resolves to "/module_special/Detials", which differs from the fragment route
         * "/module_special/Special".
         */
        public static final String PAGER_SPECIAL = SPECIAL + "/Detials";
        public static final String PAGER_SPECIAL_SEARCH = SPECIAL + "/Search";

    }

    /**
     * The class PREVIEW and its root constant share a name; inside the class, the name PREVIEW in
     * an expression refers to the string field.
     */
    public static class PREVIEW {
        // 预览
        private static final String PREVIEW = "/module_preview";
        public static final String PAGER_PREVIEW =PREVIEW + "/Preview";

    }

    public static class Comment {
        // 评论
        private static final String COMMENT = "/module_comment";
        public static final String PAGER_COMMENT =COMMENT + "/Comment";

    }

    public static class Personal {
        //Personal 根路径
        private static final String PERSONAL = "/module_personal";

        /**
         * All Personal paths share the root "/module_personal", and several nest further; this one
         * is "/module_personal/sales/return/can".
         */
        public static final String PAGER_CAN_SALES = PERSONAL +"/sales/return/can";

        public static final String PAGER_RESET_LOGIN_PWD = PERSONAL + "/setting/reset/login/pwd";

        public static final String PAGER_RESET_LOGIN_PWD2 = PERSONAL + "/setting/reset/login/pwd2";

        public static final String PAGER_ALREADY_SALES = PERSONAL + "/sales/return/already";

        public static final String PAGER_COMPETE_RUNNING = PERSONAL + "/compete/running";

        /**
         * PAGER_SALES_RETURN is a prefix of PAGER_CAN_SALES and PAGER_ALREADY_SALES, but each one
         * is a separate full route string.
         */
        public static final String PAGER_SALES_RETURN = PERSONAL + "/sales/return";

        public static final String PAGER_COMPETE_DISPOSE = PERSONAL + "/compete/dispose";

        public static final String PAGER_BLOCK_CHAIN = PERSONAL + "/sales/block/chain";

        public static final String PAGER_UP_GOODS = PERSONAL + "/up/goods";

        //中签申购记录
        public static final String AUCTIONRECORD= PERSONAL + "/AuctionRecord";

        //修改密码
        public static final String PAGER_UPDATE_PWD = PERSONAL + "/setting/update/pwd";

        public static final String PAGER_RESET_PWD = PERSONAL + "/setting/reset/pwd";

        public static final String PAGER_CONTACT_US = PERSONAL + "/setting/contact/us";

        public static final String PAGER_SETTING_CODE = PERSONAL + "/setting/code";

        /**
         * PAGER_SETTING, "/module_personal/setting", is also the start of the reset, update,
         * contact and code paths.
         */
        public static final String PAGER_SETTING = PERSONAL + "/setting";

        public static final String PAGER_COMPETE = PERSONAL + "/compete";

        public static  final String PAGER_FROM_PAT = PERSONAL + "/form/pat";

        public static  final String PAGER_COMMODITY_DETAILS = PERSONAL + "/commodity/details";

        /**
         * Has the same last segment as Login.WEB, but the different roots keep the two routes
         * distinct.
         */
        public static  final String WEB = PERSONAL + "/web";

        //点单买入记录
        public static final String TODAYDROPDEAL = PERSONAL + "/TodayDropDeal";

        //点单买入历史记录
        public static final String HISTORYDROPDEAL = PERSONAL + "/HistoryDropDeal";

        public static final String SELECTBANKCARD = PERSONAL + "/SelectBankCard";

        public static final String PAGER_RECHARGE = PERSONAL + "/recharge";

        //银行卡绑定
        public static final String BANKCARDBIND = PERSONAL + "/BankCardBind";

        //提货记录
        public static final String PICKUPGOODSRECORD = PERSONAL + "/PickupGoodsRecord";



        //预约管理
        public static final String MYPREDEAL = PERSONAL + "/MyPreDeal";

        public static final String PAGER_DEPOSIT = PERSONAL + "/deposit";
    }

    public static class Login {
        // 登录
        public static final String LOGIN = "/module_Login";

        /**
         * Resolves to "/module_Login/login".
         */
        public static final String PAGER_LOGIN = LOGIN + "/login";

        public static final String PAGER_REGISTER = LOGIN + "/register";

        public static final String WEB = LOGIN + "/web";
    }

}
