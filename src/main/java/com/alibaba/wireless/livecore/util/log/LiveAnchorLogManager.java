/*
 * Records anchor actions for one session in memory and writes each to the system log under one
 * tag. register clears the list and starts recording; each track call builds a line and appends it
 * only while registered; unregister logs the gathered lines once and clears them. All list access
 * holds the singleton's lock, so calls from several threads never interleave within a line.
 */
package com.alibaba.wireless.livecore.util.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Action log of one anchor session: what the anchor did (active) and what happened to the stream
 * (passive), each with a code and a name; errors are marked. register() starts a session when a
 * live screen opens, unregister() ends it.
 */
public class LiveAnchorLogManager {

    private static final String TAG = "LiveAnchorLog";

    private static final LiveAnchorLogManager INSTANCE = new LiveAnchorLogManager();

    private final List<String> mActions = new ArrayList<>();
    private boolean mRegistered;

    public static LiveAnchorLogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register() {
        mRegistered = true;
        // Registering again mid-session drops the actions gathered so far.
        mActions.clear();
    }

    public synchronized void unregister() {
        // Only a registered session is logged, so a second unregister writes nothing.
        if (mRegistered) {
            Log.i(TAG, "session end, " + mActions.size() + " actions: " + mActions);
        }
        mRegistered = false;
        mActions.clear();
    }

    public void activeTrackAction(String code, String action) {
        track("active", code, action, null);
    }

    public void activeTrackAction(String code, String action, Map<String, String> args) {
        track("active", code, action, args);
    }

    public void activeErrorTrackAction(String code, String action) {
        track("active_error", code, action, null);
    }

    public void activeErrorTrackAction(String code, String action, Map<String, String> args) {
        track("active_error", code, action, args);
    }

    public void passiveTrackAction(String code, String action) {
        track("passive", code, action, null);
    }

    public void passiveTrackAction(String code, String action, Map<String, String> args) {
        track("passive", code, action, args);
    }

    public void passiveErrorTrackAction(String code, String action) {
        track("passive_error", code, action, null);
    }

    public void passiveErrorTrackAction(String code, String action, Map<String, String> args) {
        track("passive_error", code, action, args);
    }

    private synchronized void track(String kind, String code, String action, Map<String, String> args) {
        // E.g. kind active, code 1001, action startLive and no arguments give
        // "active:1001:startLive"; a non-empty map adds its toString after another colon.
        String line = kind + ":" + code + ":" + action + (args == null || args.isEmpty() ? "" : ":" + args);
        if (mRegistered) {
            mActions.add(line);
        }
        // Every line reaches the system log whether or not a session is registered; only the list
        // depends on registration.
        Log.i(TAG, line);
    }
}
