/*
 * Request object for the URL-data call. It holds the page URL, a parameter string that starts
 * empty rather than null, a gray flag, and an ETag slot set through setAliETag.
 */
package com.alibaba.wireless.roc.request.mtop;

import com.alibaba.wireless.net.support.etag.AliEtagRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PageDataRequest implements IMTOPDataObject, AliEtagRequest {
    public String API_NAME = "mtop.ali.1688.smartui.geturldata";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String url;
    public boolean isGray = false;
    public String param = "";
    private String aliETag = null;

    @Override
    public void setAliETag(String aliETag) {
        this.aliETag = aliETag;
    }

    public String getAliETag() {
        return aliETag;
    }

}
