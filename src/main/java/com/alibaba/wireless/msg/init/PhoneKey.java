package com.alibaba.wireless.msg.init;

/**
 * App ids and keys of the phone makers' push channels, handed by InitAccsTask to the push set-up.
 */
public class PhoneKey {

    public MI MI;
    public OPPO OPPO;

    public static class MI {
        public final String appId;
        public final String appKey;

        public MI(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }
    }

    public static class OPPO {
        public final String appKey;
        public final String appSecret;

        public OPPO(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }
    }
}
