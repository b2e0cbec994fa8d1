package com.alibaba.wireless.video.widgetnode;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Which video views play in which activity, so that in single-instance mode a second view of the
 * same activity does not start while one plays. Views are known by their hash codes.
 */
public class HVideoViewManager {

    private static final HVideoViewManager INSTANCE = new HVideoViewManager();

    private final WeakHashMap<Activity, Set<Integer>> playing = new WeakHashMap<>();

    public static HVideoViewManager getInstance() {
        return INSTANCE;
    }

    public synchronized void videoOnPlay(Activity activity, int viewId) {
        Set<Integer> views = playing.get(activity);
        if (views == null) {
            views = new HashSet<>();
            playing.put(activity, views);
        }
        views.add(viewId);
    }

    public synchronized void videoOnPause(Activity activity, int viewId) {
        Set<Integer> views = playing.get(activity);
        if (views != null) {
            views.remove(viewId);
        }
    }

    public synchronized boolean isActivityVideoPlaying(Activity activity) {
        Set<Integer> views = playing.get(activity);
        return views != null && !views.isEmpty();
    }
}
