/*
 * Hosts a page rendered by the Cybertron slot SDK and lets callers toggle the edit buttons on its
 * list items. The constructor builds a `PageContext` and `SlotSDKInstance` and registers two
 * listeners. The render listener (`this`) places the rendered view when it is created. The slot
 * listener saves the root component when rendering succeeds and the root is a
 * `CTSnackbarContainerComponent`. `renderByUrl` starts rendering. `showEditBtn` and `hideEditBtn`
 * edit the saved root's data and push it back. Detaching the view destroys the SDK instance.
 */
package com.alibaba.wireless.privatedomain.distribute.view.cybert;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.component.container.CTSnackbarContainerComponent;
import com.alibaba.wireless.cybertron.render.ICTRenderListener;
import com.alibaba.wireless.cybertron.slot.SlotSDKInstance;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.util.AppUtil;

import java.util.Map;

public class ShareCybertFrameLayout extends FrameLayout implements ICTRenderListener {
    public static final String TAG = "ShareCybertFrameLayout";
    private CTSDKInstance mCTInstance;
    private View mRealContentView;
    /**
     * Shared with the SDK instance; `renderByUrl` updates its render URL before each render.
     */
    private PageContext mPageContext;
    /**
     * Holds the last successfully rendered root of the snackbar container type; it stays null
     * otherwise, and the edit-button methods then do nothing.
     */
    private CTSnackbarContainerComponent containerComponent;

    public ShareCybertFrameLayout(Context context) {
        this(context, null);
    }

    public ShareCybertFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShareCybertFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built on the application context rather than the view's context.
        mPageContext = new PageContext(AppUtil.getApplication());
        mCTInstance = new SlotSDKInstance(mPageContext);
        ((SlotSDKInstance) mCTInstance).setSlotComponentRenderListener(new SlotSDKInstance.SlotComponentRenderListener() {
            @Override
            public void onComponentRenderFinish(boolean success, RocUIComponent root) {
                // A failed render or a root of another type leaves any previously saved container
                // in place.
                if (success) {
                    if (root instanceof CTSnackbarContainerComponent) {
                        containerComponent = (CTSnackbarContainerComponent) root;
                    }
                }

                Log.d(TAG, "onComponentRenderFinish = " + success);

            }
        });

        // Registering `this` routes view creation, success, refresh and error callbacks to the
        // overrides below.
        mCTInstance.registerRenderListener(this);
    }

    public void renderByUrl(String pageName, final String url, Map<String, String> options) {
        // The URL is recorded on the page context before rendering is requested.
        mPageContext.setRenderUrl(url);
        mCTInstance.renderByUrl(pageName, url, options, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCTInstance != null) {
            // The SDK instance is created only in the constructor, so after detaching, this view
            // will not render again.
            mCTInstance.onDestroy();
        }
    }

    @Override
    public void onViewCreated(CTSDKInstance ctsdkInstance, View view) {
        Log.d(TAG, "onViewCreated");
        mRealContentView = view;
        // Clears any earlier content so that only the newly created view is shown.
        removeAllViews();
        // The content takes its own width and is centred horizontally, and it fills the frame's
        // height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mRealContentView, layoutParams);
        requestLayout();
    }

    @Override
    public void onRenderSuccess(CTSDKInstance ctsdkInstance, int width, int height) {
        Log.d(TAG, "onRenderSuccess");
    }

    @Override
    public void onRefreshSuccess(CTSDKInstance ctsdkInstance, int width, int height) {
        Log.d(TAG, "onRefreshSuccess");
    }

    @Override
    public void onException(CTSDKInstance ctsdkInstance, String errCode, String msg) {
        Log.d(TAG, "onException");
    }

    /**
     * Sets `hideButton` to the string "false" on each item in the data's `list` array, then writes
     * the data back to the component.
     */
    public void showEditBtn() {
        try {
            if (containerComponent != null) {
                JSONObject data = containerComponent.getData();
                // If the data has no `list` array, nothing is changed and `setData` is not called.
                JSONArray list = data.getJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        item.put("hideButton", "false");
                    }
                    containerComponent.setData(data);
                }
            }
        } catch (Exception e) {
            // Any exception during the update is printed and swallowed, so the caller never sees a
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * Mirrors `showEditBtn`, setting `hideButton` to the string "true" on every list item.
     */
    public void hideEditBtn() {
        try {
            if (containerComponent != null) {
                JSONObject data = containerComponent.getData();
                JSONArray list = data.getJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        item.put("hideButton", "true");
                    }
                    containerComponent.setData(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
