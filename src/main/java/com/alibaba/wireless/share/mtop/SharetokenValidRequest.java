/*
 * Holds the mtop API name, version and flags of the token check in public fields; setToken fills
 * its only parameter.
 */
package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Checks a 1688 share token (the parse API's sibling).
 */
public class SharetokenValidRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.china.activity.sharetoken.valid";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
