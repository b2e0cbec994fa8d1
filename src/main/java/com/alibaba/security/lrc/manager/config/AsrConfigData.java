/*
 * Serializable holder for two strings, mu and v, exposed both as public fields and through getters
 * and setters.
 */
package com.alibaba.security.lrc.manager.config;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 实时声音转文本相关配置信息
 */
public class AsrConfigData implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public String mu;
    public String v;

    public String getMu() {
        return mu;
    }

    public String getV() {
        return v;
    }

    public void setMu(String mu) {
        this.mu = mu;
    }

    public void setV(String v) {
        this.v = v;
    }
}
