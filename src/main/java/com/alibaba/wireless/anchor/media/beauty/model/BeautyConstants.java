/*
 * Holds the six string values that name an edit type, so code comparing or passing an edit type
 * shares one spelling.
 */
package com.alibaba.wireless.anchor.media.beauty.model;

public class BeautyConstants {
    public static final String VALUE_EDIT_TYPE_BEAUTY = "beauty";
    public static final String VALUE_EDIT_TYPE_CLIP = "clip";
    public static final String VALUE_EDIT_TYPE_FILTER = "filter";
    public static final String VALUE_EDIT_TYPE_FACE = "face";
    public static final String VALUE_EDIT_TYPE_PREVIEW = "preview";
    public static final String VALUE_EDIT_TYPE_MUSIC = "music";
}
