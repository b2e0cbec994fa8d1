/*
 * Holds the request fields common to every request type: an algorithm ID, a caller code and a JSON
 * snapshot of app and device details. The constructor fills the last two at once, so building any
 * subclass needs a Context and runs ClientInfoGenerate, which reads the app key from the security
 * SDK.
 */
package com.alibaba.security.client.smart.core.model;

import android.content.Context;

import com.alibaba.security.client.smart.core.model.client.ClientInfoGenerate;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * @desc: 请求参数类封装基类, 包含一些通用的参数
 */
public abstract class BaseRequestModel implements Serializable {

    // 算法标识
    private String pId;
    // 使用方
    private String ccrcCode;
    // 客户端信息
    private String clientInfo;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public BaseRequestModel(Context context) {
        clientInfo = JsonUtils.toJSONString(ClientInfoGenerate.clientInfo(context));
        ccrcCode = "lrc";
    }

    /**
     * pId stays null until setpId is called, because the constructor never sets it.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getCcrcCode() {
        return ccrcCode;
    }

    public void setCcrcCode(String ccrcCode) {
        this.ccrcCode = ccrcCode;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }
}
