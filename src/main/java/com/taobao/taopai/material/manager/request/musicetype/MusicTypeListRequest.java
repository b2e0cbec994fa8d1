/*
 * Holds the parameters of the MTOP call that lists music types: the API name, version and ecode
 * and session flags, plus clientVersion and channelCode, each with a getter and setter. Unlike the
 * music list request, it asks for no login session by default.
 */
package com.taobao.taopai.material.manager.request.musicetype;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 音乐类型请求
 */
public class MusicTypeListRequest implements IMTOPDataObject {
    //Mtop请求地址
    private String API_NAME = "mtop.alibaba.tspeditor.videomaterial.music.type.list";
    //版本号
    private String VERSION = "1.0";
    //是否需要ecode
    private boolean NEED_ECODE = false;
    //是否需要登录态
    private boolean NEED_SESSION = false;

    // 以下属性需要使用 private
    private long clientVersion = 0;
    /**
     * Both numeric parameters stay 0 until their setters are called.
     */
    private long channelCode = 0;

    // 参数需要添加set 方法

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        // Changing API_NAME or VERSION changes which MTOP endpoint and version this object
        // describes.
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(long clientVersion) {
        this.clientVersion = clientVersion;
    }

    public long getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(long channelCode) {
        this.channelCode = channelCode;
    }
}
