package com.taobao.message.filetransfer.base.domain.model.response;

/**
 * Answer of a preview request: the preview page's url, or the tip shown when there is none.
 */
public class ResponseGetPreviewUrl {

    private final String url;
    private final String errorTip;

    public ResponseGetPreviewUrl(String url, String errorTip) {
        this.url = url;
        this.errorTip = errorTip;
    }

    public String getUrl() {
        return url;
    }

    public String getErrorTip() {
        return errorTip;
    }
}
