// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

public class ArtcConfig {
    String appKey;
    int environment;
    String serviceName;
    String localUserId;
    int callTimeoutSec;
    boolean musicModeEnable;
    boolean useExternalVideoCapture;
    boolean useExternalVideoRender;
    boolean preferBlueTooth;
    boolean checkAccsConnection;
    ArtcExternalAudioProcess audioExternalProcess;

    public static class Builder {
        private final ArtcConfig config = new ArtcConfig();

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setEnvironment(int environment) {
            config.environment = environment;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            config.serviceName = serviceName;
            return this;
        }

        public Builder setLocalUserId(String localUserId) {
            config.localUserId = localUserId;
            return this;
        }

        public Builder setCallTimeoutSec(int seconds) {
            config.callTimeoutSec = seconds;
            return this;
        }

        public Builder setMusicModeEnable(boolean enable) {
            config.musicModeEnable = enable;
            return this;
        }

        public Builder setUseExternalVideoDevice(boolean capture, boolean render) {
            config.useExternalVideoCapture = capture;
            config.useExternalVideoRender = render;
            return this;
        }

        public Builder setPreferBlueTooth(boolean prefer) {
            config.preferBlueTooth = prefer;
            return this;
        }

        public Builder setCheckAccsConnection(boolean check) {
            config.checkAccsConnection = check;
            return this;
        }

        public Builder setAudioExternalProcess(ArtcExternalAudioProcess process) {
            config.audioExternalProcess = process;
            return this;
        }

        public ArtcConfig build() {
            return config;
        }
    }
}
