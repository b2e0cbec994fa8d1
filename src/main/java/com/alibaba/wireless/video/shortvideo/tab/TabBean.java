/*
 * Holds a tab's title, link, type and red-dot flag. They are set all at once by the four-argument
 * constructor, or field by field.
 */
package com.alibaba.wireless.video.shortvideo.tab;

public class TabBean {
    public boolean hasRedDot;

    public Object type;

    public String url;

    public String title;

    public TabBean() {
    }

    public TabBean(String title, String url, String type, boolean hasRedDot) {
        this.title = title;
        this.url = url;
        this.type = type;
        this.hasRedDot = hasRedDot;
    }
}
