package com.alibaba.wireless.ma.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What the account server made of a scanned sign-in code: the token of the sign-in waiting on the
 * other device.
 */
public class ComTaobaoMtopLoginScanDiscernResponseData implements IMTOPDataObject {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
