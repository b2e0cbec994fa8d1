package com.alibaba.wireless.livecore;

/**
 * The business code and type that every live-room request carries (bizCode / bizType). Set once
 * at start-up by InitLiveTask; init() without arguments keeps them, or sets the defaults when
 * start-up has not set them yet.
 */
public class LiveCenter {

    private static final String DEFAULT_BIZ_CODE = "ALIB2B";
    private static final String DEFAULT_BIZ_TYPE = "wl_cbu";

    private static String sBizCode;
    private static String sBizType;

    public static void init() {
        if (sBizCode == null || sBizType == null) {
            init(DEFAULT_BIZ_CODE, DEFAULT_BIZ_TYPE);
        }
    }

    public static void init(String bizCode, String bizType) {
        sBizCode = bizCode;
        sBizType = bizType;
    }

    public static String getBizCode() {
        init();
        return sBizCode;
    }

    public static String getBizType() {
        init();
        return sBizType;
    }
}
