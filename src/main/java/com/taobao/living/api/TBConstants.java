/*
 * Groups the SDK's shared constants and value types in one interface. The string and int fields
 * are implicitly public static final, and the nested enums and classes are implicitly static, so
 * callers use them as TBConstants.X without an instance. The enums name video definitions, push
 * modes, session and network states, user roles, beauty and shape keys, and link-call events. The
 * two nested classes are mutable holders for media and network statistics.
 */
package com.taobao.living.api;

import com.alibaba.wireless.depdog.Dog;

/**
 * SDK常量定义
 */
public interface TBConstants {
    String BIZ_CODE = "TAOBAO";
    String LF_APP_ID = "401";
    int LF_GOP_SIZE = 2;
    /**
     * The 360p bounds span 600000 to 800000 and the 720p bounds span 800000 to 1500000, so
     * LF_MIN_720P_BPS equals LF_MAX_360P_BPS.
     */
    int LF_MAX_360P_BPS = 800000;
    int LF_MAX_720P_BPS = 1500000;
    int LF_MIN_360P_BPS = 600000;
    int LF_MIN_720P_BPS = 800000;

    String TAOBAO_PAGE_NAME = "TBVideoCore_VCSimpleSession";

    String TBMEDIASDK_CONF_URL = "https://h5.m.taobao.com/tblivehost/tbliveprot_21380790.html";
    //档位说明 @(TBMediaSDKSession+VideoDefinition)
    enum VideoDefinition {
        LowDefinition,//- 流畅 非常弱网络
        StandardDefinition, // - 普清 正常网络
        HighDefinition,// - 高清 优质网络

    };

    //推流模式
    enum PushStreamMode {
        MODE_RTMP, MODE_RTP, //- rtp协议，p2p会议，建议端的设备做推流
        MODE_DEFAULT//default: MODE_RTMP
    }

    //sdk状态 @(TBMediaSDKSession+MediaSDKState)
    enum TBMediaSDKState {
        /**
         * Reordering these constants changes their ordinal() values and the order returned by
         * values().
         */
        TBMediaSDKStateNone,//
        TBMediaSDKStatePreviewStarted, //- 预览中
        TBMediaSDKStateStarting, //- 推流中
        TBMediaSDKStateStarted, //- 推流中
        TBMediaSDKStateAvaiable, // 可以推流
        TBMediaSDKStateCreateChannel,
        TBMediaSDKStateEnded,//- 已结束
        TBMediaSDKStateError, //- 出错了

        TBMediaSDKStateConnected, //互动中
        TBMediaSDKStateConnectionRetry, //重连中
    }

    //网络状态 @(TBMediaSDKSession+MediaSDKNetworkStauts)
    enum TBMediaSDKNetworkStauts {
        TBMediaSDKNetworkWorse, //- 网络很差，卡顿严重 上行网络带宽不足
        TBMediaSDKNetworkNormal, //- 质量无线网络正常 有卡顿
        TBMediaSDKNetworkExcellent //- 网络质量很好 对端流畅
    }

    //------------- aime qos -------------------------

    class TBMediaSDKMediaStats {
        /**
         * All fields are plain public ints that start at 0, so a field that was never filled in
         * reads as 0 rather than as unknown.
         */
        public int localSendBitrate;    // kbps
        public int localSendFps;
        public int localLostRate;       // 丢包率

        public int remoteRecvBitrate;   // kbps
        public int remoteRecvFps;
        public int remoteLostRate;      // 丢包率
        public int remoteDelayMs;       // ms

        static {
            // Runs once, when the class is first initialized, not once per instance.
            Dog.watch(288, "com.taobao.android:tbmediasdk");
        }
    }

    //用户角色 @(TBMediaSDKSession+VCUserRole)
    enum Role {
        CHAT,    //<连麦能力
        ANCHOR, //<互动能力 默认是连麦 calling方式
        FANS     //<互动方式 祝福语方式
    }

    class TBMediaSDKNetworkInfo {
        /**
         * Byte totals use long because an int would overflow past 2^31 - 1 bytes, about 2.1 GB;
         * the Kbps rates stay int.
         */
        public long totalRxBytes;
        public long totalTxBytes;
        public int totalRxKbps;
        public int totalTxKbps;

        static {
            Dog.watch(288, "com.taobao.android:tbmediasdk");
        }
    }

    //美颜关键点 @(TBMediaSDKSession+VCBeautyType)
    enum BeautyType {
        SKIN_BUFF,   //<磨皮
        SKIN_SHARPEN,
        SKIN_WHITEN,
        SKIN_RESOLUTION,
        SKIN_BRIGHTEN,
    }

    //美型关键点 @(TBMediaSDKSession+VCShapeType)
    enum ShapeType {
        I_CHEEK_WIDTH_FACTOR,
        I_JAW_WIDTH_FACTOR,
        I_FACE_HEIGHT_FACTOR,
        I_CHIN_HEIGHT_FACTOR,
        I_EYE_SIZE_FACTOR,//眼睛大小
        I_MOUTH_WIDTH_FACTOR,//嘴巴大小
    }

    //双向链接状态变化
    enum VCLinkLiveEvent {
        VCLinkLiveNone,
        VCLinkLivePlayViewCreated,
        VCLinkLivePlayViewStartRendering,
        VCLinkLiveLocalCalled, // 主动连接对端
        VCLinkLiveLocalCalling, // 提示对端被连接
        VCLinkLiveLocalEnd,     // 本端挂断
        VCLinkLiveLocalCancel,
        VCLinkLiveLocalAccept,
        VCLinkLiveLocalReject,
        VCLinkLiveRemoteAccept,
        VCLinkLiveRemoteReject,
        VCLinkLiveRemoteEnd,
        VCLinkLiveRemoteCancel,
        VCLinkLiveLocalCallTimeOut,
        VCLinkLiveLocalNetworkErr,
        VCLinkLiveStarted, // 双向连接建立成功
        VCLinkLiveLocalCallFailed,
        VCLinkLiveLocalAVDataReceiveTimeout, //< 音视频数据接收超时
    }

    /**
     * Separate from TBLSConfig's private TBLS_SDK_VERSION, which is what initializes
     * TBLSConfig.sdkVersion.
     */
    String TBLS_SDK_VERISON = "1.0.2";
}
