package com.alibaba.wireless.sharelibrary.video;

import android.app.Activity;

import com.alibaba.wireless.sharelibrary.IBundleBase;

import java.util.ArrayList;

/**
 * The video bundle's service (registered by the video bundle's activator): uploads a video file
 * and opens the video picker.
 */
public interface IVideo extends IBundleBase {

    void uploadVideoNew(String filePath, String slient, long fileSize, String dayType, VideoUploadCallbackNew uploadCallback);

    void startTaopaiVideoPick(Activity activity, int requestCode, boolean canCapture, boolean canEdit, int maxDuration);

    /** Services this bundle needs started first. */
    ArrayList<String> getInitDependency();

    /** Where the bundle lives (its package). */
    String getLocation();
}
