package com.alibaba.wireless.ut.core;

import android.view.View;

import java.util.Map;

/**
 * Told of the tracking events as DataTrack writes them: page name, control name and arguments.
 */
public interface DataTrackEventListener {

    void pageEnter(Object page, String pageName);

    void pageLeave(Object page, String pageName);

    void viewAppear(String pageName, String controlName, Map<String, String> args, View view);

    void viewDisappear(String pageName, String controlName, Map<String, String> args, View view);

    void viewClick(String pageName, String controlName, Map<String, String> args);

    void pageScrollStart(String pageName, String controlName, Map<String, String> args);

    void pageScrollEnd(String pageName, String controlName, Map<String, String> args);
}
