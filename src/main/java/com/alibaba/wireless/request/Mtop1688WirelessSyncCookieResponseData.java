/*
 * A plain data bean read after the sync-cookie call: a success flag and cookie strings. Unlike the
 * clear-cookie data, it carries no Alipay cookie.
 */
package com.alibaba.wireless.request;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The cookies to set under url.
 */
public class Mtop1688WirelessSyncCookieResponseData implements IMTOPDataObject {

    /**
     * This flag is false unless the answer sets it; the url and cookie list stay null when unset.
     */
    private boolean success;
    private String url;
    private List<String> cookieList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getCookieList() {
        return cookieList;
    }

    public void setCookieList(List<String> cookieList) {
        this.cookieList = cookieList;
    }
}
