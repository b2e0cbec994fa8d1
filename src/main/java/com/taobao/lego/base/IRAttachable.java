package com.taobao.lego.base;

/**
 * A render resource (program or texture) that lives while it is attached to the render context.
 * The context attaches it on its render thread; attach and detach run at most once each in turn.
 */
public abstract class IRAttachable {
    private boolean mAttached;

    public final boolean isAttached() {
        return mAttached;
    }

    public final void attach() {
        if (!mAttached) {
            onAttach();
            mAttached = true;
        }
    }

    public final void detach() {
        if (mAttached) {
            onDetach();
            mAttached = false;
        }
    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }
}
