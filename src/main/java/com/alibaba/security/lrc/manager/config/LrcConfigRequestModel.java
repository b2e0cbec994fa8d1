/*
 * Request body for fetching text-detection configuration. The base class is built from an Android
 * Context, and this class adds the config type, extra info, a timestamp and a boolean clientSupDec
 * flag.
 */
package com.alibaba.security.lrc.manager.config;

import android.content.Context;

import com.alibaba.security.client.smart.core.model.BaseRequestModel;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 文字检测配置请求数据
 */
public class LrcConfigRequestModel extends BaseRequestModel implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 拓展信息
     */
    public String confInfo;

    /**
     * 时间戳
     */
    public long ts;

    /**
     * 配置类型
     */
    public String confType;

    /**
     * 是否支持加密
     */
    public boolean clientSupDec;

    /**
     * The Context goes only to the base constructor; the fields added here start as null, 0 and
     * false until their setters run.
     */
    public LrcConfigRequestModel(Context context) {
        super(context);
    }

    public String getConfInfo() {
        return confInfo;
    }

    public String getConfType() {
        return confType;
    }

    public long getTs() {
        return ts;
    }

    public boolean isClientSupDec() {
        return clientSupDec;
    }

    public void setClientSupDec(boolean clientSupDec) {
        this.clientSupDec = clientSupDec;
    }

    public void setConfInfo(String confInfo) {
        this.confInfo = confInfo;
    }

    public void setConfType(String confType) {
        this.confType = confType;
    }

    /**
     * ts is stored as given; no clock is read here, so the caller supplies the value.
     */
    public void setTs(long ts) {
        this.ts = ts;
    }
}
