/*
 * Shows a Windvane web page inside its own layout, with a colored top bar, a title and a back
 * button. newInstance stores the page URL under the inherited URL key and the title under
 * TARGET_TITLE. onCreateView inflates the layout, and reflectAndLoadUrl then creates the inherited
 * web view and loads the URL it reads from the superclass's private url field. onViewCreated moves
 * that web view into the container and sets up the bar, so it relies on onCreateView having
 * already set mRootView and mWebView.
 */
package com.alibaba.wireless.anchor.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import java.lang.reflect.Field;

public class WindvaneTopBarFragment extends AliWindvaneFragment {

    private static final String TARGET_TITLE = "target_title";

    private LinearLayout mTopBar;
    private ImageView mBackIcon;
    private TextView mTitleView;
    private FrameLayout mWebContainer;
    private String mUrl = "";
    private String mTargetTitle;
    private View mRootView;

    public static WindvaneTopBarFragment newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        WindvaneTopBarFragment fragment = new WindvaneTopBarFragment();
        bundle.putString(URL, url);
        bundle.putString(TARGET_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is taken from the container's context, so this needs a non-null container.
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        mRootView = layoutInflater.inflate(R.layout.fragment_windvane_with_top_bar, container, false);
        reflectAndLoadUrl();
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebContainer = (FrameLayout) mRootView.findViewById(R.id.web_container);
        mTopBar = (LinearLayout) mRootView.findViewById(R.id.top_bar);
        mBackIcon = (ImageView) mRootView.findViewById(R.id.back);
        mTitleView = (TextView) mRootView.findViewById(R.id.title);
        // Puts the web view built by getWebView() during onCreateView into the container below the
        // top bar.
        mWebContainer.addView(mWebView);
        initEvent();
    }

    private void initEvent() {
        // The arguments are expected from newInstance. An empty or missing title keeps whatever
        // text the layout already gives the title view.
        mTargetTitle = getArguments().getString(TARGET_TITLE);
        if (!TextUtils.isEmpty(mTargetTitle)) {
            mTitleView.setText(mTargetTitle);
        }
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity; it does not just pop this fragment.
                getActivity().finish();
            }
        });
        int bgColor;
        // Any exception while parsing the configured color, such as a malformed or missing value,
        // falls back to the violet resource.
        try {
            bgColor = Color.parseColor(LiveUtil.getAnchorTopBgColor());
        } catch (Exception e) {
            bgColor = getResources().getColor(R.color.violet);
        }
        mTopBar.setBackgroundColor(bgColor);
    }

    private void reflectAndLoadUrl() {
        //为了获取mWebView实例化，这里先调用AliWindvaneFragment.getWebView()方法。
        //通过反射获取url，然后加载出来。
        getWebView();
        try {
            // getSuperclass() is AliWindvaneFragment only when the runtime class is exactly this
            // one; a subclass would search this class for url instead. If the lookup fails, mUrl
            // stays "" and no page is loaded.
            Field urlField = getClass().getSuperclass().getDeclaredField("url");
            urlField.setAccessible(true);
            mUrl = (String) urlField.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mUrl) && mWebView != null) {
            mWebView.loadUrl(mUrl);
        }
    }
}
