/*
 * A plain data bean read after the clear-cookie call through its getters. The success flag is kept
 * apart from the cookie fields, and nothing here ties the two together.
 */
package com.alibaba.wireless.request;

import com.alibaba.wireless.config.AliPayCookie;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The cookies to set under url, and the Alipay cookies with their own url.
 */
public class Mtop1688WirelessClearCookieResponseData implements IMTOPDataObject {

    /**
     * This flag is false unless the answer sets it.
     */
    private boolean success;
    private String url;
    /**
     * Each entry is one cookie string, meant for the url above; the list is null when unset.
     */
    private List<String> cookieList;
    /**
     * The AliPayCookie object carries its own url, apart from the cookie list above.
     */
    private AliPayCookie aliPayCookie;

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

    public AliPayCookie getAliPayCookie() {
        return aliPayCookie;
    }

    public void setAliPayCookie(AliPayCookie aliPayCookie) {
        this.aliPayCookie = aliPayCookie;
    }
}
