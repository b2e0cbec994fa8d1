package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Parses a share token (copied text or a picture's code); the API name is the one the class name spells.
 */
public class MtopAlibabaChinaActivitySharetokenParseRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.china.activity.sharetoken.parse";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String token;
    public String channel;

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
