package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What a parsed share token points to.
 */
public class MtopAlibabaChinaActivitySharetokenParseResponseData implements IMTOPDataObject {
    private String source;
    // The card shown for the token.
    private String title;
    private String content;
    private String url;
    // Set on the client: the token came from a picture's QR code.
    private boolean picToken;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPicToken(boolean picToken) {
        this.picToken = picToken;
    }
}
