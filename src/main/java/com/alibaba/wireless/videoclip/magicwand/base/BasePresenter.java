/*
 * Base presenter with four lifecycle steps: create, enter scope, exit scope and destroy. Each
 * final perform method first notifies every callback in one static list shared by all presenters,
 * then runs the overridable hook only if checkData returns true. Observers therefore see an event
 * even when the hook is skipped. Each presenter also keeps its own string stats map and handles
 * back requests by finishing an Activity context.
 */
package com.alibaba.wireless.videoclip.magicwand.base;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.delegate.IPresenterWithViewRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePresenter implements IPresenterWithViewRetriever {

    /**
     * Codes for where a back request came from, passed to performBack: the back icon or the back
     * key.
     */
    public static final int ICON_BACK = 0;
    public static final int KEY_BACK = 1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    protected Context mContext;
    /**
     * Static, so every presenter notifies the same callbacks until they are unregistered.
     */
    private static List<PresenterLifecycleCallback> sLifecycleCallbacks = new ArrayList<>();

    /**
     * A later putStatsInfo with the same key overwrites the earlier value.
     */
    public Map<String, String> mStatMap = new HashMap<>();

    public BasePresenter(Context context) {
        mContext = context;
    }

    /**
     * Final so that subclasses cannot skip the notification; they override onCreate instead.
     */
    @Override
    public final void performCreate() {
        notifyCreate();
        if (checkData()) {
            onCreate();
        }
    }

    @Override
    public final void performEnterScope() {
        notifyEnter();
        if (checkData()) {
            onEnterScope();
        }
    }

    @Override
    public final void performExitScope() {
        notifyExit();
        if (checkData()) {
            onExitScope();
        }
    }

    @Override
    public final void performDestroy() {
        notifyDestroy();
        if (checkData()) {
            onDestroy();
        }
    }

    public static void registerLifecycle(PresenterLifecycleCallback callback) {
        if (callback == null) {
            return;
        }
        // Null is ignored and a duplicate, judged by equals, is not added twice.
        if (!sLifecycleCallbacks.contains(callback)) {
            sLifecycleCallbacks.add(callback);
        }
    }

    public static void unRegisterLifecycle(PresenterLifecycleCallback callback) {
        if (callback == null) {
            return;
        }
        sLifecycleCallbacks.remove(callback);
    }

    private void notifyCreate() {
        // Callbacks must not register or unregister during this loop, because changing an
        // ArrayList while it is iterated throws ConcurrentModificationException.
        for (PresenterLifecycleCallback callback : sLifecycleCallbacks) {
            if (callback != null) {
                callback.onCreate(this);
            }
        }
    }

    private void notifyEnter() {
        for (PresenterLifecycleCallback callback : sLifecycleCallbacks) {
            if (callback != null) {
                callback.onEnterScope(this);
            }
        }
    }

    private void notifyExit() {
        for (PresenterLifecycleCallback callback : sLifecycleCallbacks) {
            if (callback != null) {
                callback.onExitScope(this);
            }
        }
    }

    private void notifyDestroy() {
        for (PresenterLifecycleCallback callback : sLifecycleCallbacks) {
            if (callback != null) {
                callback.onDestroy(this);
            }
        }
    }

    public void putStatsInfo(String key, String value) {
        mStatMap.put(key, value);
    }

    public Map<String, String> getStatMap() {
        return mStatMap;
    }

    public void onCreate() {
    }

    public void onEnterScope() {
    }

    public void onExitScope() {
    }

    public void onDestroy() {
    }

    /**
     * Only ICON_BACK finishes; it always returns false, so a KEY_BACK from BasePresenterActivity
     * falls through to default back handling.
     */
    public boolean performBack(int type) {
        if (type == ICON_BACK) {
            finish();
        }
        return false;
    }

    public void finish() {
        // A context that is not an Activity makes this a no-op.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Returns true by default; BasePresenterActivity also checks it before setting content.
     */
    protected boolean checkData() {
        return true;
    }
}
