package com.alibaba.wireless.live.business.list.cybert;

import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The page of followed lives: shows the page at the argument "URL" in a web view.
 */
public class LivetFollowMorePageFragment extends Fragment {

    public static final String KEY_URL = "URL";

    private WVUCWebView mWebView;

    public static LivetFollowMorePageFragment newInstance(Bundle bundle) {
        LivetFollowMorePageFragment fragment = new LivetFollowMorePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mWebView = new WVUCWebView(inflater.getContext());
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
