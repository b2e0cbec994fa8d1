/*
 * Plain bean of three fields, each read by its getter: the call's success flag, the show flag and
 * the page URL.
 */
package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Whether to show a pop layer after a share, and its page.
 */
public class ShowPoplayerResponseData implements IMTOPDataObject {
    /**
     * Both flags start false, so nothing shows unless they are set to true.
     */
    private boolean success;
    private boolean show;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
