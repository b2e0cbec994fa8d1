package com.alibaba.wireless.share.view;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.share.jsbridge.AliLongTextHandler;
import com.alibaba.wireless.share.jsbridge.AliShareInfoHandler;
import com.alibaba.wireless.share.model.DynamicShareModel;

/**
 * The web view that renders the share card of the share sheet. It holds the share data the card
 * page reads through the share-info bridge, and whether the page has finished drawing.
 */
public class DynamicShareWebView extends WVUCWebView {

    static {
        // The card page reaches the share data and the long-text store through these two bridges.
        WVPluginManager.registerPlugin("AliShareInfo", AliShareInfoHandler.class);
        WVPluginManager.registerPlugin("AliLongText", AliLongTextHandler.class);
    }

    private DynamicShareModel dynamicShareModel;
    private boolean didFinishRender;
    private boolean isFinishing;

    public DynamicShareWebView(Context context) {
        super(context);
    }

    public DynamicShareModel getDynamicShareModel() {
        return dynamicShareModel;
    }

    public void setDynamicShareModel(DynamicShareModel dynamicShareModel) {
        this.dynamicShareModel = dynamicShareModel;
    }

    public boolean isDidFinishRender() {
        return didFinishRender;
    }

    public void setDidFinishRender(boolean didFinishRender) {
        this.didFinishRender = didFinishRender;
    }

    /** The sheet is closing: a page loaded from now on counts as not rendered. */
    public void setIsFinishing() {
        isFinishing = true;
        didFinishRender = false;
    }

    @Override
    public void loadUrl(String url) {
        // A new card page has not rendered yet.
        didFinishRender = false;
        if (isFinishing) {
            return;
        }
        super.loadUrl(url);
    }
}
