/*
 * Counts failures by type and tells HttpDNS to stop resolving once too many network-related
 * failures have built up. callbackDownGrading increments the slot for a Type code, and
 * isNeedDownGrading compares the sum of three slots with Max_Down_Grading_Num. All three methods
 * share the class lock. The class also holds the expired-IP switch that HttpDNS reads and sets.
 */
package com.alibaba.sdk.android.media.httpdns;

import com.alibaba.wireless.depdog.Dog;

/**
 * 防止在弱网，或恶劣的网络环境下，或者无网络的情况下，大量的无用网络请求造成的网络卡死现象。
 */
public class HttpDNSPolicy {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    static int Max_Down_Grading_Num = Config.MAX_DOWN_GRADING_DEFAULT; // 最大降级次数的允许值，默认10次
    static int Down_Grading_Count = 0;
    static boolean expiredIpEnable = false;//缓存失效是否可以使用，默认失效ip不可用

    public static class Type {
        public final static int HTTP_PROXY = 0; //内容合法检查，当用户自己设置proxy时
        public final static int HTTP_SSL = 1; //证书合法检查，当用户选择https时
        public final static int IP_EMPTY = 2; //IP不合法，指当前domain下的ip全为空
        public final static int SDK_EXCEPTION = 3; //SDK体系异常，包含所有可抓到的异常
        public final static int HTTP_EXCEPTION = 4; //SDK体系中http链接错误. 包括connection refused,connection timeout
        public final static int CODE_3X4X5X = 5; //SDK体系中状态码为300，400，500错误
        public final static int UNKOWN = 6; //无法预期的错误

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }
    }

    /**
     * Indexed by the Type constants 0 to 6; any other code makes callbackDownGrading throw
     * ArrayIndexOutOfBoundsException.
     */
    static int[] Array_Down_Grading = new int [7]; // 各降级类型的计数

    static {
        for (int i = 0; i < Array_Down_Grading.length; i++) {
            Array_Down_Grading[i] = 0;
        }
    }

    /**
     * 判断当前是否需要降级
     * @return true 表示是需要降级，false表示不需要降级
     */
    synchronized static boolean isNeedDownGrading() {
        return (totalDownGradingNum() > Max_Down_Grading_Num);
    }

    /**
     * 降级代码次数统计
     * @param mtype 降级类型
     */
    synchronized static void callbackDownGrading(int mtype) {
        // Each slot stops growing at Max_Down_Grading_Num + 1; with the default of 10, a slot
        // counts up to 11.
        if (Array_Down_Grading[mtype] <= Max_Down_Grading_Num) {
            Array_Down_Grading[mtype]++;
        }
    }

    /**
     * 总共降级的次数
     * @return 降级次数
     */
    synchronized static int totalDownGradingNum() {
        // HTTP_PROXY, HTTP_SSL, IP_EMPTY and SDK_EXCEPTION are counted but do not add to this sum,
        // so they never trigger the downgrade.
        return Array_Down_Grading[Type.HTTP_EXCEPTION] + Array_Down_Grading[Type.CODE_3X4X5X] + Array_Down_Grading[Type.UNKOWN];
    }
}
