package com.taobao.message.uibiz.audiorecorder.auth;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The speech recognition token and its expiry (seconds), as NewNlsToken reads them from the
 * response's "data".
 */
public class MtopTaobaoWirelessAmp2ImNlsTokenGetResponseData implements IMTOPDataObject {

    private String token;
    private long expireTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
