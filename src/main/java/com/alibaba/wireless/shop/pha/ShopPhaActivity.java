package com.alibaba.wireless.shop.pha;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.taobao.taolive.sdk.ui.view.FloatVideoController;

import java.util.HashMap;
import java.util.Map;

/**
 * The shop page screen. Its page script opens and closes a small float container for the shop
 * member's live video (bridge actions openMiniPlay / closeMiniPlay of AliLiveFloatHandler); the
 * video in it is the live SDK's floating video (FloatVideoController) in the shop scene "wp".
 */
public class ShopPhaActivity extends AlibabaBaseLibActivity {

    private FrameLayout mFloatVideoContainer;
    private FloatVideoController mFloatVideoController;

    /** Shows the float video container for the member, made on first use over the page content. */
    public void createFloatVideoContainer(String memberId) {
        if (mFloatVideoContainer == null) {
            ViewGroup content = findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            int size = (int) (getResources().getDisplayMetrics().density * 120);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size * 16 / 9,
                Gravity.END | Gravity.BOTTOM);
            mFloatVideoContainer = new FrameLayout(this);
            content.addView(mFloatVideoContainer, params);
        }
        mFloatVideoContainer.setTag(memberId);
        mFloatVideoContainer.setVisibility(View.VISIBLE);
        if (mFloatVideoController == null) {
            Map<String, String> options = new HashMap<>();
            options.put("scene", "wp");
            options.put("memberId", memberId);
            mFloatVideoController = new FloatVideoController(this, mFloatVideoContainer, options);
        }
        mFloatVideoController.show();
    }

    public void hideFloatVideoContainer() {
        if (mFloatVideoContainer != null) {
            mFloatVideoContainer.setVisibility(View.GONE);
        }
        if (mFloatVideoController != null) {
            mFloatVideoController.forceDismiss();
        }
    }
}
