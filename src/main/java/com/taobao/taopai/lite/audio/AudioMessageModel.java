package com.taobao.taopai.lite.audio;

import android.content.Context;
import android.os.Bundle;
import com.taobao.taopai.api.publish.PublishManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.lite.tracking.AudioMessagePageTracker;
import java.io.File;

public class AudioMessageModel {
    private String[] missingPermissions;

    private Object onUploadCompletionCallback;

    public Object arg0;

    public AudioMessageModel() {
    }

    public AudioMessageModel(Context arg0, File arg1, PublishManager arg2, TaopaiParams arg3, AudioMessagePageTracker arg4) {
    }

    public void setOnUploadCompletionCallback(Object arg0) {
        this.onUploadCompletionCallback = arg0;
    }

    public boolean realize() {
        return false;
    }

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

    public static class onUp {
    }

    public static class etion {
    }
}
