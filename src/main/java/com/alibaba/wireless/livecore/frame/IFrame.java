package com.alibaba.wireless.livecore.frame;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;

/**
 * One part of a live-room screen (top bar, video, bottom bar ...). The hosting screen creates it,
 * calls onCreateView with the container to build into, and hands on its lifecycle. From
 * onCreateView until onDestroy the frame hears the room's events (LiveEventCenter).
 */
public abstract class IFrame implements LiveEventCenter.IEventObserver {

    protected Context mContext;
    protected boolean mLandscape;
    protected boolean mApplyHandler;

    public IFrame(Context context, boolean landscape) {
        this(context, landscape, false);
    }

    public IFrame(Context context, boolean landscape, boolean applyHandler) {
        mContext = context;
        mLandscape = landscape;
        mApplyHandler = applyHandler;
    }

    public void onCreateView(ViewGroup parent) {
        LiveEventCenter.getDefault().register(this);
    }

    @Override
    public void onEvent(InteractiveEvent event) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        LiveEventCenter.getDefault().unregister(this);
    }

    /** Puts the frame back to its state before any live data arrived. */
    public void reset() {
    }

    /** The live data of the given type has arrived. */
    public void onDataArrive(int type) {
    }

    /** Whether this frame handles room messages of the given type. */
    public boolean acceptMessage(int type) {
        return false;
    }

    public void handleMessage(int type, Object object) {
    }
}
