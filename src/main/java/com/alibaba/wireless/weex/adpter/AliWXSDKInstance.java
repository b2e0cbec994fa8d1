package com.alibaba.wireless.weex.adpter;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

/**
 * The app's Weex page instance: the category the page opens on (a tab bar selects its tab) and
 * the page's top bar (cross header).
 */
public class AliWXSDKInstance extends WXSDKInstance {

    /** The category of the page; the tab bar's tab of this category is selected. */
    public String mCategory;

    /** The last top bar created on the page. */
    public WXComponent mCrossHeader;

    public AliWXSDKInstance(Context context) {
        super(context);
    }

    /** A top bar whose view is made becomes the page's top bar. */
    public void addCrossHeader(WXComponent crossHeader) {
        mCrossHeader = crossHeader;
    }
}
