/*
 * Keeps a process-wide set of keys for the unique pop windows now showing: show adds a host
 * activity and URL pair, and dismiss removes it, both synchronized on the single instance.
 */
package com.alibaba.wireless.popwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * The "unique" pop windows on screen, by host activity and content URL.
 */
public class UniquePopWindowManager {

    private static final UniquePopWindowManager INSTANCE = new UniquePopWindowManager();
    private final Set<String> mShowing = new HashSet<>();

    public static UniquePopWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * The key joins the identity hash and the URL, so the same URL in two activities gives two
     * keys, and a repeated show re-adds the same key.
     */
    private static String key(Activity activity, String url) {
        return System.identityHashCode(activity) + "|" + url;
    }

    public synchronized void onUniquePopWindowShow(Activity activity, String url) {
        mShowing.add(key(activity, url));
    }

    public synchronized void onUniquePopWindowDismiss(Activity activity, String url) {
        mShowing.remove(key(activity, url));
    }
}
