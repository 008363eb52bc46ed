/*
 * Holds process-wide constants and mutable defaults for the miner SDK. MINER_CODE maps the numeric
 * result codes to their user-facing messages. Many of the int, long and float fields are
 * non-final, so any code can overwrite them at runtime. Every class in the process then sees the
 * new value.
 */
package com.duowan.mobile.minersdk.util;

public class Const {
    public static final String PACKAGE_NAME = "com.duowan.mobile.mminersdk";
    /**
     * Package name plus a dot, e.g. for building qualified names.
     */
    public static final String PREFIX = PACKAGE_NAME + ".";

    /**
     * Each constant pairs a numeric code with a Chinese message. 1 means success, -1 to -15 are
     * specific failures and -99 is a network failure.
     */
    public enum MINER_CODE {
        success(1, "成功"),
        error(-1, "请求失败"),
        error_authfail(-2, "用户验证失败"),
        error_hammer_less(-3, "锤子数量不足"),
        error_diamond_less(-4, "钻石数量不足"),
        error_goods_soldout(-5, "商品已经卖完了"),
        error_goods_overline(-6, "商品销售日期没到,或已经过期"),
        error_goods_yy_noexist(-7, "通行证不存在"),
        error_goods_yy_notsame(-8, "绑定的通行证和传递的通行证不一致"),
        error_yy_trade(-9, "发送Y币出现异常，没有成功发送Y币"),
        error_user_forbid(-10, "玩家被禁用"),
        error_yuidhasBinding(-11, "此YY账号已经绑定了别的挖矿账号，请换一个"),
        error_bindingPassportToUser(-12, "绑定YY账户到挖矿账号异常"),
        error_user_finished(-13, "用户已经完成过这个任务了"),
        error_yy_finished(-14, "YY账号已经完成过个任务了"),
        error_user_unfinished(-15, "任务没有完成,请先完成任务"),
        error_net_exception(-99, "网络异常，请稍后重试");

        private final int code;
        private final String message;

        /**
         * Scans all constants in declaration order and returns the first with a matching code. It
         * returns null for unknown codes, e.g. find(-16) or find(0), so callers must check for
         * null before calling getMessage.
         */
        public static MINER_CODE find(int code) {
            for(MINER_CODE codeObject : MINER_CODE.values())
                if(codeObject.getCode() == code)
                    return codeObject;

            return null;
        }

        MINER_CODE(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }


    public static final int DOWNLOAD_DISP = 1000;

    public static final int MAX_LIST_COUNT = 200;
    /**
     * Non-final counters and timestamps that start at zero and are shared by the whole process.
     */
    public static int MY_HAMMER = 0;
    public static int MY_DIAMAND = 0;
    public static long LAST_NEWSOFT_TIME = 0;
    public static long LAST_NEWGOODS_TIME = 0;

    /**
     * Starting values only: 720x1280 and zoom factors of 1.0 stay in effect until some code
     * reassigns them.
     */
    public static int IMG_WIDTH = 720;
    public static int IMG_HEIGHT = 1280;
    public static float WIDCH_ZOOM = 1.0f;
    public static float HEIGHT_ZOOM = 1.0f;
    public static int BACKGROUD_ROMOVE_HEIGHT = 0;
    /**
     * Unlike its neighbours, this factor is final and cannot be changed at runtime.
     */
    public static final float LIST_DRAG_QUATE = 3.0f;

    public static int MINER_ROCK_WITH = 174;
    public static int MINER_ROCK_HEIGHT = 180;
    public static int MINER_ROCKLAYOUT_MARGIN_TOP = 308;
    public static int MINER_ROCKLAYOUT_MARGIN_LEFT = 76;
    public static int MINER_ROCK_HOR_DIV = 24;
    public static int MINER_ROCK_VER_DIV = 42;
    public static int MINER_DIALOG_MARGIN_TOP = 186;
    public static int DIALOG_ANIM_DURTING = 350;
    public static int MINER_DIAMAND_SHOW_ANIM_WITDH = 420;
    public static int MINER_DIAMAND_SHOW_ANIM_HEIGHT = 400;
    public static int DIAMAND_FLASH_NORMAL_INTERVAL = 5000;
    /**
     * Counter starting at 0, kept next to the fixed target of 3 on the following line.
     */
    public static int ROCK_TIP_HAVE_SHOW_TIMES = 0;
    public static int ROCK_TIP_NEED_SHOW_TIMES = 3;
    public static int MMINER_URL_VERSION = 2;
}
