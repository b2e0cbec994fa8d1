package com.alibaba.wireless.video.shortvideo.tab;

public class TabBean {
    public boolean hasRedDot;

    public Object type;

    public String url;

    public String title;

    public TabBean() {
    }

    public TabBean(String arg0, String arg1, String arg2, boolean arg3) {
    }
}
