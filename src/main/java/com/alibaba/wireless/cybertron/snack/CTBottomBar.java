package com.alibaba.wireless.cybertron.snack;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A bottom bar that shows a page (url) in a web view over the bottom of an activity or of a
 * fragment's activity. The options go to the page; its "params" option, when it is a JSON object,
 * is the payload that tells the caller how a show or close is counted.
 */
public class CTBottomBar extends CTBaseSnackBar<CTBottomBar> {

    private String mUrl;
    private String mUuid;
    private Map<String, Object> mOptions = new HashMap<>();
    private WebView mWebView;

    private CTBottomBar(ViewGroup parent) {
        super(parent);
    }

    /**
     * Null when the activity is gone or has no content view yet.
     */
    public static CTBottomBar with(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content == null ? null : new CTBottomBar(content);
    }

    public static CTBottomBar with(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return with(fragment.getActivity());
    }

    public CTBottomBar url(String url) {
        mUrl = url;
        return this;
    }

    public CTBottomBar options(Map<String, Object> options) {
        mOptions = options == null ? new HashMap<String, Object>() : options;
        return this;
    }

    public CTBottomBar uuid(String uuid) {
        mUuid = uuid;
        return this;
    }

    public String getUuid() {
        return mUuid;
    }

    public JSONObject getPayloadInfo() {
        Object params = mOptions.get("params");
        if (params instanceof String && ((String) params).trim().startsWith("{")) {
            try {
                return JSON.parseObject((String) params);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * An empty url is an error and shows nothing.
     */
    @Override
    public void show() {
        if (TextUtils.isEmpty(mUrl)) {
            for (BaseCallback<CTBottomBar> callback : new ArrayList<>(mCallbacks)) {
                callback.onError(this, "EMPTY_URL", "no url to show");
            }
            return;
        }
        if (mWebView == null) {
            mWebView = new WebView(mView.getContext());
            mView.addView(mWebView);
        }
        mWebView.loadUrl(mUrl);
        super.show();
    }
}
