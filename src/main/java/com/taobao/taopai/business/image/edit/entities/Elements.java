package com.taobao.taopai.business.image.edit.entities;

/** One picked media element of the page parameters ("elements"): where its file is. */
public class Elements {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
