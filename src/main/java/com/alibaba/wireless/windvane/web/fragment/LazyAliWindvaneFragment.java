package com.alibaba.wireless.windvane.web.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.CamelCaseUtil;
import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * A web page part of a tabbed screen: the page loads the first time its tab is seen, and is told
 * when its tab appears and disappears.
 */
public class LazyAliWindvaneFragment extends AliWindvaneFragment {
    protected boolean isDataInitiated;
    protected boolean fragHiddenState;
    private String mSpm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AliWebView webView = getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageAppear();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDisAppear(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragHiddenState = hidden;
        if (hidden) {
            pageDisAppear(false);
        } else {
            pageAppear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            pageAppear();
        } else {
            pageDisAppear(true);
        }
    }

    public boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return parent == null || (parent.getUserVisibleHint() && !parent.isHidden());
    }

    /**
     * The tab is seen: the page loads if it has not yet, and gets the page's spm back.
     */
    public void pageAppear() {
        if (!getUserVisibleHint() || isHidden() || !isParentVisible() || getActivity() == null || fragHiddenState) {
            return;
        }
        if (mWebView != null) {
            mWebView.onResume();
        }
        if (!isDataInitiated && mWebView != null && !TextUtils.isEmpty(url)) {
            isDataInitiated = true;
            mWebView.loadUrl(url);
        }
        if (!TextUtils.isEmpty(mSpm)) {
            SpmDataCenter.getInstance().addSpm("Page_" + getPageName(), mSpm, "custom", "page");
        }
    }

    public void pageDisAppear(boolean aIsTabDetach) {
        onWebViewPause();
    }

    /**
     * The page name for tracking, made from the page url.
     */
    public String getPageName() {
        return CamelCaseUtil.urlToCamelCase(url);
    }

    /**
     * The spm the page reported for itself.
     */
    public void setSpm(String spm) {
        mSpm = spm;
    }
}
