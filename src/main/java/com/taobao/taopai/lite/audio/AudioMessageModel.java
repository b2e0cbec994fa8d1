/*
 * Holds the context and cache folder for audio message recording. realize checks the record-audio
 * permission: it records the permission as missing and fails if it is not granted, or clears that
 * record and makes the folder if it is. getMissingPermissions reads the result of the last
 * realize. The other lifecycle methods do nothing and createSessionResult returns null.
 */
package com.taobao.taopai.lite.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.taobao.taopai.api.publish.PublishManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.lite.tracking.AudioMessagePageTracker;
import java.io.File;

public class AudioMessageModel {
    private String[] missingPermissions;

    private Runnable onUploadCompletionCallback;

    private Context context;

    private File cacheDir;

    public Object arg0;

    public AudioMessageModel() {
    }

    public AudioMessageModel(Context context, File cacheDir, PublishManager arg2, TaopaiParams arg3, AudioMessagePageTracker arg4) {
        this.context = context;
        this.cacheDir = cacheDir;
    }

    public void setOnUploadCompletionCallback(Runnable onUploadCompletionCallback) {
        this.onUploadCompletionCallback = onUploadCompletionCallback;
    }

    /**
     * Gets ready to record: the recording permission must be granted (else it is named by
     * getMissingPermissions and this returns false) and the cache folder is made.
     */
    public boolean realize() {
        // For example, without the permission this returns false and getMissingPermissions returns
        // a one-element array naming RECORD_AUDIO, so the caller can request it and call realize
        // again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
            return false;
        }
        missingPermissions = null;
        // mkdirs also makes any missing parent folders and leaves an existing folder as it is.
        cacheDir.mkdirs();
        return true;
    }

    /**
     * Returns null before the first realize call and after a realize that succeeded.
     */
    public String[] getMissingPermissions() {
        return missingPermissions;
    }

    public void unrealize() {
    }

    public void finish() {
    }

    public Bundle createSessionResult() {
        return null;
    }

}
