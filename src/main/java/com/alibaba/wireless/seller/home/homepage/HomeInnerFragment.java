/*
 * Shows a page loaded from a URL inside the seller home screen, over a transparent list
 * background. After each successful refresh it turns bottom-edge drag (load more) on or off from
 * the page's "enable_loadmore" option.
 */
package com.alibaba.wireless.seller.home.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.util.Handler_;
import com.taobao.uikit.feature.features.DragToRefreshFeature;

public class HomeInnerFragment extends CyberDataTrackFragment {

    /**
     * Stores the page URL under "URL" and also sets the "disable_list_show_no_data" argument to
     * "true" for the base fragment.
     */
    public static HomeInnerFragment newInstance(String url) {
        HomeInnerFragment fragment = new HomeInnerFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("disable_list_show_no_data", "true");
        fragment.setArguments(args);
        return fragment;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Only replaces the stored url field; nothing here reloads the page.
     */
    public void resetUrl(String url) {
        this.url = url;
    }

    @Override
    protected void setupRecyclerViewStyle() {
        super.setupRecyclerViewStyle();
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshSuccess(CTSDKInstance ctsdkInstance, int width, int height) {
        super.onRefreshSuccess(ctsdkInstance, width, height);
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DragToRefreshFeature dragFeature = (DragToRefreshFeature) mRecyclerView.findFeature(DragToRefreshFeature.class);
                // A list without the drag-to-refresh feature is left unchanged.
                if (dragFeature != null) {
                    String enable_loadmore = mPageContext.getOption().get("enable_loadmore");
                    if (!TextUtils.isEmpty(enable_loadmore) && !"false".equals(enable_loadmore)) {
                        dragFeature.enableNegativeDrag(true);
                    } else {
                        dragFeature.enableNegativeDrag(false);
                    }
                }
            }
        }, 100);
    }
}
