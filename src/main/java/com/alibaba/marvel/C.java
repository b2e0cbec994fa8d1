package com.alibaba.marvel;

/** Property keys the editor hands to the engine. */
public class C {
    public static final String kContentWidth = "contentWidth";
    public static final String kContentHeight = "contentHeight";
    public static final String kMaterialKeyMainResId = "mainResId";

    /** Key of the resource id that stands behind a property, e.g. "FontFile" gives "FontFileResId". */
    public static String ResIdKey(String key) {
        return key + "ResId";
    }
}
