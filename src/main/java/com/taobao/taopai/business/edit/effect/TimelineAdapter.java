package com.taobao.taopai.business.edit.effect;

import android.content.Context;
import com.taobao.tixel.api.android.Thumbnailer;

public class TimelineAdapter {
    private float progress;

    private float max;

    public TimelineAdapter() {
    }

    public TimelineAdapter(Context arg0, Thumbnailer arg1) {
    }

    public void setMax(float arg0) {
        this.max = arg0;
    }

    public void onTimeChanged(float arg0) {
    }

    public float getProgress() {
        return progress;
    }
}
