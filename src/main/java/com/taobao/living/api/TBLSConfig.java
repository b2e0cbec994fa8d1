/*
 * Holds the session settings for the live-streaming SDK and builds them through the nested
 * Builder: the caller chains setters on a Builder, then build() copies each builder field into a
 * fresh TBLSConfig. Most settings are private and are read through getters, so after build() they
 * can only be read. deviceId, env and role are also public fields and stay writable. The public
 * device fields enableHwcode, carriers, model, networkType and sdkVersion are never set by the
 * Builder and keep their initial values unless assigned directly. toString() flattens the settings
 * into one line of text.
 */
package com.taobao.living.api;

import com.alibaba.wireless.depdog.Dog;

public class TBLSConfig{
    /**
     * Used only as the initial value of the public sdkVersion field below.
     */
    private static final String TBLS_SDK_VERSION = "0.1.0";
    /**
     * Placeholder for carriers, model and networkType until a caller assigns real values.
     */
    private static final String DEFAULT_CONFIT_UNKNOW = "unknow";
    private String appKey;
    private String serviceName;
    /**
     * Public as well as returned by getDeviceId(), so it can be reassigned after build().
     */
    public String deviceId; //user设置的devideid，比较稳定不变的标识，登录了用session等。
    private String localUserId;
    private String accsBindUserId;
    /**
     * Has no explicit default here or in the Builder, so an env that was never set reads as Java's
     * 0.
     */
    public int env;
    /**
     * Defaults to ANCHOR both here and in the Builder; build() overwrites it with the Builder's
     * value, which is null if setRole(null) was called.
     */
    public TBConstants.Role role = TBConstants.Role.ANCHOR;
    /**
     * Builder starts videoDefinition and pushStreamMode from these same defaults, so build()
     * keeps them unless they are set.
     */
    private TBConstants.VideoDefinition videoDefinition = TBConstants.VideoDefinition.StandardDefinition;
    private TBConstants.PushStreamMode pushStreamMode = TBConstants.PushStreamMode.MODE_RTMP;
    private boolean isLandScape = false;
    private boolean isEnableHwcode = true;
    private boolean isSupportBeauty = false;
    /**
     * The default of 20 seconds applies when setCallTimeoutSec is never called.
     */
    private int callTimeoutSec = 20;
    private boolean preferFrontCamera = true; // 前端摄像头优先
    private boolean enableNewRace = false;
    private boolean externalVideoCapture = false;
    private int checkBlankTime = 1 * 1000;
    private boolean newErrorEnable = true;
    /**
     * Held as raw text shaped like a JSON array of model names; nothing in this class parses or
     * checks it, so any string given to the Builder is stored as is.
     */
    private String camera2ModelWhiteList = "[\"OPPO R9s\"]";
    private boolean isCameraForceV1Only = false; //外部强制，默认是false
    /**
     * 700 * 1000 = 700000, which lies inside TBConstants' 360p range of 600000 to 800000; the 720p
     * value 1500 * 1000 = 1500000 equals LF_MAX_720P_BPS.
     */
    private int rtmpVideoBitrate = 700 * 1000;
    private int rtmp720VideoBitrate = 1500 * 1000;

    static {
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public String getAccsBindUserId() {
        return accsBindUserId;
    }

    public int getEnv() {
        return env;
    }

    public TBConstants.Role getRole() {
        return role;
    }

    public TBConstants.VideoDefinition getVideoDefinition() {
        return videoDefinition;
    }

    public TBConstants.PushStreamMode getPushStreamMode() {
        return pushStreamMode;
    }

    public boolean getIsLandscape() {
        return isLandScape;
    }

    /**
     * Returns the private isEnableHwcode set by the Builder, not the public enableHwcode field,
     * which build() leaves at true.
     */
    public boolean getIsEnableHwcode() {
        return isEnableHwcode;
    }

    public int getCallTimeoutSec() {
        return callTimeoutSec;
    }

    public boolean getIsSupportBeauty() {
        return isSupportBeauty;
    }

    public boolean getPreferFrontCamera() {
        return preferFrontCamera;
    }

    public boolean getEnableNewRace() {
        return enableNewRace;
    }

    public boolean isExternalVideoCapture() {
        return externalVideoCapture;
    }

    public int getCheckBlankTime() {
        return checkBlankTime;
    }

    public boolean getNewErrorEnable() {
        return newErrorEnable;
    }

    public String getCamera2ModelWhiteList() {
        return camera2ModelWhiteList;
    }

    public boolean getIsCameraForceV1Only() {
        return isCameraForceV1Only;
    }

    public int getRtmpVideoBitrate() {
        return rtmpVideoBitrate;
    }

    public int getRtmp720VideoBitrate() {
        return rtmp720VideoBitrate;
    }

    /**
     * Independent of isEnableHwcode: the Builder never sets it, so it stays true unless assigned
     * directly.
     */
    public boolean enableHwcode = true;
    public String carriers = DEFAULT_CONFIT_UNKNOW;
    public String model = DEFAULT_CONFIT_UNKNOW;
    public String networkType = DEFAULT_CONFIT_UNKNOW;
    /**
     * Initialized from TBLS_SDK_VERSION, so it reads "0.1.0" until assigned.
     */
    public String sdkVersion = TBLS_SDK_VERSION;

    @Override
    public String toString() {
        // Flagged booleans print as "yes" when true and "false" otherwise, while
        // isCameraForceV1Only is concatenated directly and prints "true" or "false".
        return "TBLSConfig{" +
                "appKey='" + appKey + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", localUserId='" + localUserId + '\'' +
                ", env='" + env + '\'' +
                ", role='" + role + '\'' +
                ", videoDefinition='" + videoDefinition + '\'' +
                ", pushStreamMode='" + pushStreamMode + '\'' +
                ", isLandscape='" + (isLandScape ? "yes" : "false") + '\'' +
                ", isEnableHwcode='" + (isEnableHwcode ? "yes" : "false") + '\'' +
                ", isSupportBeauty='" + (isSupportBeauty ? "yes" : "false") + '\'' +
                ", callTimeoutSec='" + callTimeoutSec + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", carriers='" + carriers + '\'' +
                ", model='" + model + '\'' +
                ", networkType='" + networkType + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", checkBlankTime='" + checkBlankTime + '\'' +
                ", newErrorEnable='" + (newErrorEnable ? "yes" : "false") + '\'' +
                ", camera2ModelWhiteList='" + camera2ModelWhiteList + '\'' +
                ", isCameraForceV1Only='" + isCameraForceV1Only + '\'' +
                ", rtmpVideoBitrate='" + rtmpVideoBitrate + '\'' +
                ", rtmp720VideoBitrate='" + rtmp720VideoBitrate + '\'' +
                '}';
    }

    //配置builder
    public static class Builder{
        /**
         * Mirrors the config's settings with the same defaults; isLandscape and isSupportBeauty
         * rely on Java's default of false.
         */
        private String appKey;
        private String serviceName;
        private String deviceId; //user设置的devideid，比较稳定不变的标识，登录了用session等。
        private String localUserId;
        private String accsBindUserId;
        private int env;
        private TBConstants.Role role = TBConstants.Role.ANCHOR;
        private TBConstants.VideoDefinition videoDefinition = TBConstants.VideoDefinition.StandardDefinition;
        private TBConstants.PushStreamMode pushStreamMode = TBConstants.PushStreamMode.MODE_RTMP;
        private boolean isLandscape;
        private boolean isEnableHwcode = true;
        private boolean isSupportBeauty;
        private int callTimeoutSec = 20;
        private boolean preferFrontCamera = true; // 前端摄像头优先
        private boolean enableNewRace = false;
        private boolean externalVideoCapture = false;
        private int checkBlankTime = 1 * 1000;
        private boolean newErrorEnable = true;
        private String camera2ModelWhiteList = "[\"OPPO R9s\"]";
        private boolean isCameraForceV1Only = false;
        private int rtmpVideoBitrate = 700 * 1000;
        private int rtmp720VideoBitrate = 1500 * 1000;

        static {
            Dog.watch(288, "com.taobao.android:tbmediasdk");
        }

        /**
         * Each setter stores its argument unchecked, null included, and returns this so calls can
         * be chained, for example new
         * Builder().setAppKey(k).setRole(TBConstants.Role.FANS).build().
         */
        public Builder setAppKey(String mAppKey) {
            this.appKey = mAppKey;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setLocalUserId(String localUserId) {
            this.localUserId = localUserId;
            return this;
        }

        public Builder setAccsBindUserId(String accsBindUserId) {
            this.accsBindUserId = accsBindUserId;
            return this;
        }

        public Builder setEnv(int env){
            this.env = env;
            return this;
        }

        public  Builder setRole(TBConstants.Role role) {
            this.role = role;
            return this;
        }

        public Builder setVideoDefinition(TBConstants.VideoDefinition videoDefinition){
            this.videoDefinition = videoDefinition;
            return this;
        }

        public Builder setPushStreamMode(TBConstants.PushStreamMode pushStreamMode){
            this.pushStreamMode = pushStreamMode;
            return this;
        }

        public Builder setIsLandscape(boolean isLandscape){
            this.isLandscape = isLandscape;
            return this;
        }

        public Builder setEnableHwcode(boolean isEnableHwcode){
           this.isEnableHwcode = isEnableHwcode;
            return this;
        }

        public Builder setSupportBeauty(boolean isSupportBeauty) {
            this.isSupportBeauty = isSupportBeauty;
            return this;
        }

        /**
         * No range check is made: 0 or a negative value is stored as given.
         */
        public Builder setCallTimeoutSec(int timeoutSec) {
            this.callTimeoutSec = timeoutSec;
            return this;
        }

        public Builder setPreferFrontCamera(boolean isFrontPreferred) {
            this.preferFrontCamera = isFrontPreferred;
            return this;
        }

        public Builder setEnableNewRace(boolean enableNewRace) {
            this.enableNewRace = enableNewRace;
            return this;
        }

        public Builder setExternalVideoCapture(boolean externalVideoCapture) {
            this.externalVideoCapture = externalVideoCapture;
            return this;
        }

        public Builder setCheckBlankTime(int checkBlankTime) {
            this.checkBlankTime = checkBlankTime;
            return this;
        }

        public Builder setNewErrorEnable(boolean newErrorEnable) {
            this.newErrorEnable = newErrorEnable;
            return this;
        }

        /**
         * Replaces the whole default list rather than adding to it; passing null stores null.
         */
        public Builder setCamera2ModelWhiteList(String whiteList) {
            this.camera2ModelWhiteList = whiteList;
            return this;
        }

        public Builder setIsCameraForceV1Only(boolean isCameraForceV1Only) {
            this.isCameraForceV1Only = isCameraForceV1Only;
            return this;
        }

        public Builder setRtmpVideoBitrate(int rtmpVideoBitrate) {
            this.rtmpVideoBitrate = rtmpVideoBitrate;
            return this;
        }

        public Builder setRtmp720VideoBitrate(int rtmp720VideoBitrate) {
            this.rtmp720VideoBitrate = rtmp720VideoBitrate;
            return this;
        }

        /**
         * Creates a new TBLSConfig on each call and copies all 22 Builder fields. One Builder can
         * therefore produce several independent configs, and later setter calls do not change
         * configs already built.
         */
        public TBLSConfig build() {
            // The no-argument constructor first applies the config's own field defaults, which the
            // assignments below then overwrite.
            TBLSConfig config = new TBLSConfig();
            config.appKey = this.appKey;
            config.serviceName = this.serviceName;
            config.deviceId = this.deviceId;
            config.localUserId = this.localUserId;
            config.accsBindUserId = this.accsBindUserId;
            config.env = this.env;
            config.role = this.role;
            config.videoDefinition = this.videoDefinition;
            config.pushStreamMode = this.pushStreamMode;
            // The names differ in case here: the Builder's isLandscape feeds the config's
            // isLandScape.
            config.isLandScape = this.isLandscape;
            config.isEnableHwcode = this.isEnableHwcode;
            config.isSupportBeauty = this.isSupportBeauty;
            config.callTimeoutSec = this.callTimeoutSec;
            config.preferFrontCamera = this.preferFrontCamera;
            config.enableNewRace = this.enableNewRace;
            config.externalVideoCapture = this.externalVideoCapture;
            config.checkBlankTime = this.checkBlankTime;
            config.newErrorEnable = this.newErrorEnable;
            config.camera2ModelWhiteList = this.camera2ModelWhiteList;
            config.isCameraForceV1Only = this.isCameraForceV1Only;
            config.rtmpVideoBitrate = this.rtmpVideoBitrate;
            config.rtmp720VideoBitrate = this.rtmp720VideoBitrate;
            return config;
        }
    }
}
