/*
 * Groups constants for the tracking layer: int result codes, an operator name, and the module
 * names that tag events, init, registration, evaluation, downloads and each algorithm. Operator
 * and SubModel are nested holders with no behavior, only constants.
 */
package com.alibaba.security.client.smart.core.track;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc: 业务打点常量
 */
public class TrackConstants {

    /**
     * 成功
     */
    public static final int TRACK_OK = 0;

    /**
     * 失败
     */
    public static final int TRACK_FAIL = -1;

    static {
        // Every field here is a compile-time constant, which Java inlines at each use, so reading
        // one does not initialize this class or run this block.
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 上报打点操作
     */
    public static final class Operator {

        /**
         * 上报异常操作
         */
        public static final String ERROR ="error";

        static {
            // Each nested class has its own static block because initializing a nested class does
            // not initialize the class that encloses it.
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }
    }

    /**
     * 打点二级模块字段信息
     */
    public static final class SubModel {

        /**
         * 回调事件
         */
        public static final String WUKONG_EVENT = "event";

        /**
         * 测评
         */
        public static final String WUKONG_EVALUATE = "evaluate";

        /**
         * sdk初始化
         */
        public static final String WUKONG_INIT = "init";


        /**
         * 注册事件
         */
        public static final String WUKONG_REGISTER_EVENT = "register_event";

        /**
         * 注册动作
         */
        public static final String WUKONG_REGISTER_ACTION = "register_action";

        /**
         * 本地声音
         */
        public static final String ALGO_CODE_ASR = "localAsr";

        /**
         * 人脸识别
         */
        public static final String ALGO_CODE_FACE = "liveFm";

        /**
         * 防盗播音频算法
         */
        public static final String ALGO_CODE_ANTI_PIRACY_AUDIO = "live_antipiracy_voice_algo";

        /**
         * 直播间挂人图片算法
         */
        public static final String ALGO_CODE_HANGUP_IMAGE = "live_hangup_image_algo";

        /**
         * 直播间挂人音频算法
         */
        public static final String ALGO_CODE_HANGUP_AUDIO = "live_hangup_voice_algo";

        /**
         * 语音检索算法
         */
        public static final String ALGO_CODE_VOICE_KW = "live_voice_keyword";

        /**
         * 算法多跑数据的上报
         */
        public static final String ALGO_CODE_MULTI_RUN_AUDIO = "lrc_voice_fingerprint";


        /**
         * sdk模型下载
         */
        public static final String DOWNLOAD = "download";

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }
    }
}
