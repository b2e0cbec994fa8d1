/*
 * Holds one pop layer: a full-size `InteractionWebView` wrapped in a `PenetrateFrame`, plus weak
 * references to its activity and, when present, its fragment. `display` finds or creates a
 * `PopViewContainer` shared per activity window and adds the frame at a level taken from the URL's
 * `layerType`. `onResume` and `onPause` forward app active and background events to the page.
 * `destroyView` tears the views down on the main thread, unregisters the request from
 * `PopViewManager` and marks it `REMOVED`.
 */
package com.alibaba.wireless.popview;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.popview.utils.Utils;
import com.alibaba.wireless.popview.view.PenetrateFrame;
import com.alibaba.wireless.popview.view.PopViewContainer;
import com.alibaba.wireless.popview.view.h5.InteractionWebView;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PopViewRequest {
    /**
     * Only `READY`, `SHOWING` and `REMOVED` are assigned in this class.
     */
    public enum Status {
        READY, REMOVED, FORCE_REMOVED, SUSPENDED, SHOWING
    }

    /**
     * The constructors are package-private, so requests are built by `PopViewManager`. This one
     * also records the fragment; the activity-only constructor leaves `attachFragment` null, which
     * `getAttachFragment` tolerates.
     */
    PopViewRequest(Fragment fragment, Activity activity, String taskId, String url, Map<String, Object> paramMap) {
        this.attachFragment = new WeakReference<Fragment>(fragment);
        this.attachActivity = new WeakReference<Activity>(activity);
        this.taskId = taskId;
        this.url = url;
        // The level is computed once from the URL and used for every later `display`.
        this.level = getLevel(url);
        this.params = paramMap;

        webView = new InteractionWebView(activity, this);

       // 透传容器
        penetrateFrame = new PenetrateFrame(activity);
        // -1 is `MATCH_PARENT`, so the web view fills the frame in both directions.
        penetrateFrame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        mStatus = Status.READY;
    }

    PopViewRequest(Activity activity, String taskId, String url, Map<String, Object> paramMap) {
        this.attachActivity = new WeakReference<Activity>(activity);
        this.taskId = taskId;
        this.url = url;
        this.level = getLevel(url);
        this.params = paramMap;

        webView = new InteractionWebView(activity, this);

        // 透传容器
        penetrateFrame = new PenetrateFrame(activity);
        penetrateFrame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        mStatus = Status.READY;
    }

    private int level;
    private Status mStatus;
    private String url;
    private String taskId;
    private PopViewContainer mPopViewContainer;
    private InteractionWebView webView;
    private Map<String, Object> params;
    private WeakReference<Activity> attachActivity;
    private WeakReference<Fragment> attachFragment;
    private PenetrateFrame penetrateFrame;

    public String getUrl() {
        return url;
    }

    public String getTaskId() {
        return taskId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Activity getAttachActivity() {
        // Both constructors set this reference, so it is non-null. It returns null once the
        // activity has been garbage-collected.
        return this.attachActivity.get();
    }

    public Fragment getAttachFragment() {
        return this.attachFragment != null ? this.attachFragment.get() : null;
    }

    public void display() {
        // A removed request has no web view left, so it is never shown again.
        if (mStatus == Status.REMOVED) {
            return;
        }
        findContainer();
        if (mPopViewContainer != null) {
            // The frame is placed by level in the shared canvas, and the activity's immersive
            // state is passed along for layout.
            mPopViewContainer.getCanvas().addViewByLevel(penetrateFrame, level, Utils.isActivityImmersive(attachActivity.get()));
            mStatus = Status.SHOWING;
            if (!TextUtils.isEmpty(taskId)){
                try {
                    ComputeMonitor.taskFinish(Long.parseLong(taskId), true);
                } catch (NumberFormatException ignored) {
                    // Not a numeric task id (e.g. a class@url key), so there is no task to finish.
                }
            }
        }
    }

    private void findContainer() {
        Activity activity = attachActivity.get();
        // For a collected or finishing activity, `mPopViewContainer` keeps its previous value. On
        // a first call that value is null, so `display` does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The container is found by a fixed id, so every request in one activity shares a single
        // container. The first request adds it over the whole content and brings it to the front.
        mPopViewContainer = activity.getWindow().findViewById(R.id.popview_layermanager_container_id);
        if (mPopViewContainer == null) {
            mPopViewContainer = new PopViewContainer(activity);
            mPopViewContainer.setId(R.id.popview_layermanager_container_id);
            mPopViewContainer.setVisibility(View.VISIBLE);
            activity.getWindow().addContentView(mPopViewContainer,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
            mPopViewContainer.bringToFront();
        }
    }

    public void onResume() {
        if (webView != null) {
            // 发送APP激活事件
            webView.fireEvent("WV.Event.APP.Active", "{}");
        }
    }

    public void onPause() {
        if (webView != null) {
            // 发送APP后台事件
            webView.fireEvent("WV.Event.APP.Background", "{}");
        }
    }

    public void setVisible(boolean flag) {
        // `GONE` rather than `INVISIBLE` means the hidden frame also takes no layout space.
        penetrateFrame.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void destroyView() {
        // Thread ids are compared to detect the main thread. Any other thread posts the teardown
        // through `Handler_` instead of running it here.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            removeMeOnMainThread();
        } else {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    removeMeOnMainThread();
                }
            });
        }
    }

    /**
     * The order is: load a blank page, disable JavaScript, take the web view out of the frame,
     * take the frame out of its container, then destroy the web view. Errors are swallowed, so the
     * map removal and the `REMOVED` status below run anyway. A second call finds `webView` null
     * and only repeats those last two steps.
     */
    private void removeMeOnMainThread() {
        try {
            // 先加载空白页，再移除并销毁webView
            if (webView != null) {
                webView.loadUrl("about:blank");
                if (webView != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                if (null != webView.getParent()) {
                    penetrateFrame.removeView(webView);
                }
                if (null != penetrateFrame.getParent()) {
                    ((ViewGroup) penetrateFrame.getParent()).removeView(penetrateFrame);
                }
                if (webView != null) {
                    webView.destroy();
                }
                webView = null;
            }
        } catch (Throwable excp) {
        }

        PopViewManager.getInstance().remove(this);
        mStatus = Status.REMOVED;
    }

    /**
     * Maps the URL's `layerType` query value to a level. For example, "...?layerType=custom50"
     * gives 4. A missing or unlisted value gives 0.
     */
    private int getLevel(String url) {
        Uri uri = Uri.parse(url);
        String layerType = uri.getQueryParameter("layerType");
        if (!TextUtils.isEmpty(layerType)) {
            switch (layerType) {
                case "resident20":
                    return 1;
                case "resident30":
                    return 2;
                case "custom40":
                    return 3;
                case "custom50":
                    return 4;
                case "custom60":
                    return 5;
                case "huodong70":
                    return 6;
                case "huodong80":
                    return 7;
                case "huodong90":
                    return 8;
                case "huodong100":
                    return 9;
            }
        }
        return 0;
    }

}
