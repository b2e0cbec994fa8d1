/*
 * Holds the settings for one push stream: service name, device and local user ids, extra data,
 * push protocol mode and call timeout, plus device-side signalling fields. Instances come from the
 * nested Builder, whose build copies six values into a new object. The signalling fields and
 * enableHwcode are not touched by the builder; they keep their declared defaults unless code sets
 * the public fields directly. toString renders the values as a single string.
 */
package com.taobao.living.api;

import com.alibaba.wireless.depdog.Dog;

public class TBPushConfig {

    /**
     * Default for the signalling fields until real values are assigned.
     */
    private static final String DEFAULT_CONFIT_UNKNOW = "unknow";
    private static final String TBLS_SDK_VERSION = "0.1.0";

    /**
     * serviceName and localUserId are private and only settable through Builder.
     */
    private String serviceName;
    public String deviceId;
    private String localUserId;

    public String extraData;

    //推流协议模式
    private TBConstants.PushStreamMode pushStreamMode = TBConstants.PushStreamMode.MODE_RTMP;

    //外部配置项
    private int callTimeoutSec = 20;//外部传入

    //内部自动获取配置
    public boolean enableHwcode = true;//获取

    //信令信息
    public String carriers = DEFAULT_CONFIT_UNKNOW;//获取
    /**
     * Public and outside the builder, so these keep their defaults unless assigned directly after
     * build.
     */
    public String model = DEFAULT_CONFIT_UNKNOW;//获取
    public String networkType = DEFAULT_CONFIT_UNKNOW;//获取
    public String sdkVersion = TBLS_SDK_VERSION;//获取

    static {
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    public String getExtraData() {
        return extraData;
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

    public TBConstants.PushStreamMode getPushStreamMode() {
        return pushStreamMode;
    }

    public int getCallTimeoutSec() {
        return callTimeoutSec;
    }

    /**
     * Builds the string field by field; null fields print as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TBPushConfig{");
        sb.append(", serviceName='").append(serviceName).append('\'');
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", localUserId='").append(localUserId).append('\'');
        sb.append(", pushStreamMode='").append(pushStreamMode).append('\'');
        sb.append(", callTimeoutSec='").append(callTimeoutSec).append('\'');
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", carriers='").append(carriers).append('\'');
        sb.append(", model='").append(model).append('\'');
        sb.append(", networkType='").append(networkType).append('\'');
        sb.append(", sdkVersion='").append(sdkVersion).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each setter returns this so calls can be chained before build.
     */
    public static class Builder{
        private String serviceName;
        private String deviceId;
        private String localUserId;
        private String extraData;
        private TBConstants.PushStreamMode pushStreamMode = TBConstants.PushStreamMode.MODE_RTMP;
        /**
         * Matches the outer class default, so a config built without setCallTimeoutSec still gets
         * 20 seconds.
         */
        private int callTimeoutSec = 20; //默认20s

        static {
            Dog.watch(288, "com.taobao.android:tbmediasdk");
        }

        public Builder setExtraData(String extraData) {
            this.extraData = extraData;
            return this;
        }

        public Builder setServiceName(String serviceName){
            this.serviceName = serviceName;
            return this;
        }

        public Builder setDeviceId(String deviceId){
            this.deviceId = deviceId;
            return this;
        }

        public Builder setLocalUserId(String localUserId){
            this.localUserId = localUserId;
            return this;
        }

        public Builder setPushStreamMode(TBConstants.PushStreamMode pushStreamMode){
            this.pushStreamMode = pushStreamMode;
            return this;
        }

        public Builder setCallTimeoutSec(int callTimeoutSec){
            this.callTimeoutSec = callTimeoutSec;
            return this;
        }

        /**
         * Creates a new config on each call, so one builder can produce several independent
         * configs.
         */
        public TBPushConfig build(){
            TBPushConfig config = new TBPushConfig();
            config.serviceName = this.serviceName;
            config.deviceId = this.deviceId;
            config.localUserId = this.localUserId;
            config.extraData = this.extraData;
            config.pushStreamMode = this.pushStreamMode;
            // No validation happens here: a null mode or a zero or negative timeout is copied
            // through as given.
            config.callTimeoutSec = this.callTimeoutSec;

            return config;
        }
    }
}
