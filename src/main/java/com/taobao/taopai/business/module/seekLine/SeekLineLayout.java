package com.taobao.taopai.business.module.seekLine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.taobao.tixel.api.android.TimelineThumbnailer;

public class SeekLineLayout extends FrameLayout {
    private Object showTime;

    private Object touchEnable;

    private boolean targetPlaying;

    private boolean autoPlay;

    private long rightProgress;

    private long leftProgress;

    public SeekLineLayout(Context context) {
        super(context);
    }

    public SeekLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getLeftProgress() {
        return leftProgress;
    }

    public long getRightProgress() {
        return rightProgress;
    }

    public void positionAnim() {
    }

    public void updateCurrentTimeMillis(int arg0) {
    }

    public void initData(TimelineThumbnailer arg0, long arg1, long arg2) {
    }

    public void setAutoPlay(boolean arg0) {
        this.autoPlay = arg0;
    }

    public void onDestroy() {
    }

    public void setTargetPlaying(boolean arg0) {
        this.targetPlaying = arg0;
    }

    public void setCustomSeekbarRes(int arg0, int arg1, int arg2, int arg3) {
    }

    public void updateCurrentTimeMillis(Integer arg0) {
    }

    public Object setSeekTimelineCallback(SeekTimelineCallback arg0) {
        return null;
    }

    public void setTouchEnable(Object arg0) {
        this.touchEnable = arg0;
    }

    public void setShowTime(Object arg0) {
        this.showTime = arg0;
    }

    public static interface SeekTimelineCallback {
    }
}
