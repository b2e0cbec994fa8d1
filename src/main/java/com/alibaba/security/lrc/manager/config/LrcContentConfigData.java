/*
 * Serializable type named by LrcContentConfigRequest.classType(), holding content, bc and an encry
 * flag. The content string is kept as set, with no decoding in this class.
 */
package com.alibaba.security.lrc.manager.config;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 文本安全配置
 */
public class LrcContentConfigData implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 拓展配置
     */
    public String content;

    /**
     * biz code
     */
    public String bc;

    /**
     * 是否加密
     */
    public boolean encry;

    public String getBc() {
        return bc;
    }

    public String getContent() {
        return content;
    }

    public boolean isEncry() {
        return encry;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * encry stays false unless set.
     */
    public void setEncry(boolean encry) {
        this.encry = encry;
    }
}
