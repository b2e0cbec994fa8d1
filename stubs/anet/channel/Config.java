/*
 * Replacement for the anet session-center configuration: app key and environment.
 */
package anet.channel;

import anet.channel.entity.ENV;

public class Config {

    private final String appkey;
    private final ENV env;

    private Config(String appkey, ENV env) {
        this.appkey = appkey;
        this.env = env;
    }

    public String getAppkey() {
        return appkey;
    }

    public ENV getEnv() {
        return env;
    }

    public static class Builder {
        private String appkey;
        private ENV env = ENV.ONLINE;

        public Builder setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Builder setEnv(ENV env) {
            this.env = env;
            return this;
        }

        public Config build() {
            return new Config(appkey, env);
        }
    }
}
