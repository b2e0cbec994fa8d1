package com.alibaba.wireless.weex.adpter;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Weex page instance: the category the page opens on (a tab bar selects its tab) and
 * the page's top bars (cross headers).
 */
public class AliWXSDKInstance extends WXSDKInstance {

    /** The category of the page; the tab bar's tab of this category is selected. */
    public String mCategory;

    /** The last top bar created on the page. */
    public WXComponent mCrossHeader;

    private final List<WXComponent> mCrossHeaders = new ArrayList<>();

    public AliWXSDKInstance(Context context) {
        super(context);
    }

    public void addCrossHeader(WXComponent crossHeader) {
        if (!mCrossHeaders.contains(crossHeader)) {
            mCrossHeaders.add(crossHeader);
        }
    }
}
