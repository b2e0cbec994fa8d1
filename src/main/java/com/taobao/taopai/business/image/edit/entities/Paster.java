/*
 * A plain holder for a single image link string, with its getter and setter.
 */
package com.taobao.taopai.business.image.edit.entities;

public class Paster {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
