package com.alibaba.wireless.livecore.bean;

import java.io.Serializable;

/**
 * One layer to show over the live room (posted as event 5022): the page at url, rendered as weex
 * or h5 (renderType), in which frame and at which level, how it is added (showType), under
 * tagName, and the scene (1 anchor room, 2 assistant room) it belongs to.
 */
public class StyleData implements Serializable {

    public static final String RENDER_TYPE_WEEX = "weex";

    public String url;
    public String renderType;
    public String frame;
    public int level;
    public String showType;
    public String tagName;

    private int scene;
    private String feedId;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
