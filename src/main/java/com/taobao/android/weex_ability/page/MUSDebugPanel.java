package com.taobao.android.weex_ability.page;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.weex_framework.MUSInstance;

/**
 * Debug panel of a Weex 2 page (debuggable builds only): a label over the page's container naming
 * the page URL; tapping it asks the page to render again with its own data (no mock data).
 */
public class MUSDebugPanel {

    public interface OnMockDataReady {
        boolean onMockDataReady(JSONObject mockData);
    }

    private final ViewGroup container;
    private final TextView label;
    private MUSInstance instance;

    public MUSDebugPanel(Activity activity, ViewGroup container, String url, String bundleUrl,
                         final OnMockDataReady onRefresh, OnMockDataReady onMockData) {
        this.container = container;
        label = new TextView(activity);
        label.setText("Weex2: " + url);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        label.setOnClickListener(v -> onRefresh.onMockDataReady(null));
        container.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setInstance(MUSInstance instance) {
        this.instance = instance;
    }

    public void detach() {
        container.removeView(label);
        instance = null;
    }
}
