/*
 * Singleton registry of `PopViewRequest`s keyed by string, which keeps one pop per key. The `show`
 * overloads must run on the main thread. Each one preloads the URL, builds a request bound to an
 * activity or fragment, and stores it. The `onActivity*` and `onFragmentResume` methods forward
 * lifecycle events to the stored requests whose attached activity matches. A request deletes its
 * own entry through `remove` when it is torn down.
 */
package com.alibaba.wireless.popview;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.compute.interactive.InteractiveScene;
import com.alibaba.wireless.container.windvane.preload.H5PreloadRequestManager;
import com.alibaba.wireless.popview.lifecycle.PopLifeCycleManager;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.taobao.application.common.ApmManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PopViewManager {

    private static PopViewManager instance = new PopViewManager();
    /**
     * Keys are "SimpleName@url" for the activity and fragment overloads and the task id for the
     * scene overload. A present key means the pop was already requested, so `show` returns early
     * until `remove` drops it.
     */
    private ConcurrentHashMap<String, PopViewRequest> requestMap = new ConcurrentHashMap<>();
    private PopLifeCycleManager lifeCycleManager;

    private PopViewManager() {
        lifeCycleManager = new PopLifeCycleManager();
        // The lifecycle manager is created and registered once, when the singleton is built at
        // class load.
        InteractiveManager.getInstance().setPageInteractiveListener(lifeCycleManager);
    }

    public static PopViewManager getInstance() {
        return instance;
    }

    /**
     * 设置activity绑定的layer
     *
     * @param activity
     * @param url
     */
    public void show(Activity activity, String url) {
        assertOnMainThread("PopViewManager#show()");

       // The key is per activity class, not per instance. For example, any `MainActivity` showing
       // URL u gives "MainActivity@u", so a second instance of that class with the same URL is
       // ignored.
       String key = activity.getClass().getSimpleName() + "@" + url;
        //已经展示了layer
        PopViewRequest request = requestMap.get(key);
        if (request != null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // The page preload is submitted before the request and its web view are created.
        H5PreloadRequestManager.getInstance().submitPage(uri);
        Map<String, Object> paramMap = new HashMap<>();
        request = new PopViewRequest(activity, key, url, paramMap);
        requestMap.put(key, request);
    }


    /**
     * 设置fragment绑定的layer
     *
     * @param fragment
     * @param url
     */
    public void show(Fragment fragment, String url) {
        assertOnMainThread("PopViewManager#show()");

        String key = fragment.getClass().getSimpleName() + "@" + url;
        //已经展示了layer
        PopViewRequest request = requestMap.get(key);
        if (request != null) {
            return;
        }
        Uri uri = Uri.parse(url);
        H5PreloadRequestManager.getInstance().submitPage(uri);
        Map<String, Object> paramMap = new HashMap<>();
        // A fragment not yet attached to an activity falls back to the top activity, which hosts
        // the web view.
        Activity activity = fragment.getActivity() != null ? fragment.getActivity() : ApmManager.getTopActivity();
        request = new PopViewRequest(fragment, activity, key, url, paramMap);
        requestMap.put(key, request);
    }

    /**
     * 可以绑定到fragment上，可以绑定到activity上
     *
     * @param taskId
     * @param schedulerId
     * @param scene
     * @param url
     * @param paramMap
     */
    public void show(String taskId, String schedulerId, InteractiveScene scene, String url, Map<String, Object> paramMap) {
        assertOnMainThread("PopViewManager#show()");
        //已经展示了layer
        PopViewRequest request = requestMap.get(taskId);
        if (request != null) {
            // 在当场景下有展示过taskId，做上报处理
            ComputeMonitor.trackRepeatTrigger(taskId, url, "requestMap.get");
            return;
        }
        Uri uri = Uri.parse(url);
        H5PreloadRequestManager.getInstance().submitPage(uri);
        // An empty scene package name disables the scene checks below, and the request is built
        // for any scene.
        String scenePackageName = RunTimeManager.getInstance().getScenePackageName(schedulerId);
        if (scene.getScene() instanceof Activity) {
            Activity activity = (Activity) scene.getScene();
            if (!TextUtils.isEmpty(scenePackageName)) {
                // For an activity scene, the whole value must equal the activity's canonical class
                // name.
                if (!scenePackageName.equals(activity.getClass().getCanonicalName())) {
                    ComputeMonitor.trackSceneMismatch(taskId, url, "scenePackageName.equals 1");
                    return;
                }
            }
            request = new PopViewRequest(activity, taskId, url, paramMap);
        } else if (scene.getScene() instanceof Fragment) {
            Fragment fragment = (Fragment) scene.getScene();
            Activity activity = fragment.getActivity() != null ? fragment.getActivity() : ApmManager.getTopActivity();

            if (!TextUtils.isEmpty(scenePackageName)) {
                // A fragment scene expects "ActivityCanonicalName@FragmentSimpleName". For
                // example, "com.x.HomeActivity@FeedFragment" splits into two parts that must match
                // both classes. A value without "@" has one part and counts as a mismatch, and
                // parts after the second are ignored.
                String[] scenes = scenePackageName.split("@");
                if (scenes.length < 2 || !scenes[0].equals(activity.getClass().getCanonicalName()) || !scenes[1].equals(fragment.getClass().getSimpleName())) {
                    ComputeMonitor.trackSceneMismatch(taskId, url, "fragment.getClass().getSimpleName()");
                    return;
                }
            }
            request = new PopViewRequest(fragment, activity, taskId, url, paramMap);
        }

        // A scene that is neither an `Activity` nor a `Fragment` leaves `request` null, so nothing
        // is stored.
        if (request != null) {
            requestMap.put(taskId, request);
        }
    }

    public void remove(PopViewRequest popViewRequest) {
        // The request's task id is the same key that `show` used, including the "SimpleName@url"
        // form, so this removes the right entry.
        requestMap.remove(popViewRequest.getTaskId());
    }

    public void onActivityResume(Activity activity) {
        Iterator<Map.Entry<String, PopViewRequest>> iterator = requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            PopViewRequest request = iterator.next().getValue();
            // Activities are compared by identity. A request whose activity has been
            // garbage-collected returns null and so does not match a live activity.
            if (request != null && request.getAttachActivity() == activity ) {
                request.onResume();
            }
        }
    }

    public void onActivityPause(Activity activity) {
        Iterator<Map.Entry<String, PopViewRequest>> iterator = requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            PopViewRequest request = iterator.next().getValue();
            if (request != null && request.getAttachActivity() == activity ) {
                request.onPause();
            }
        }
    }

    public void onActivityDestroy(Activity activity) {
        Iterator<Map.Entry<String, PopViewRequest>> iterator = requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            PopViewRequest request = iterator.next().getValue();
            if (request != null && request.getAttachActivity() == activity ) {
                // `destroyView` on the main thread removes the entry from `requestMap` during this
                // loop. `ConcurrentHashMap` iterators are weakly consistent, so this does not
                // throw.
                request.destroyView();
            }
        }
    }

    public void onFragmentResume(Fragment fragment) {
        Iterator<Map.Entry<String, PopViewRequest>> iterator = requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            PopViewRequest request = iterator.next().getValue();
            // Only requests of the top activity are touched. The one bound to this fragment is
            // shown and resumed. All others are hidden and paused, including activity-bound ones,
            // whose fragment is null.
            if (request != null && request.getAttachActivity() == ApmManager.getTopActivity()) {
                if (request.getAttachFragment() == fragment) {
                    request.setVisible(true);
                    request.onResume();
                } else {
                    request.setVisible(false);
                    request.onPause();
                }
            }
        }
    }

    private static void assertOnMainThread(String methodName) {
        if (!isOnMainThread()) {
            // A call off the main thread fails fast with an exception naming the caller.
            throw new IllegalArgumentException(String.format("You cannot call %s on a background thread.", methodName));
        }
    }

    private static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
