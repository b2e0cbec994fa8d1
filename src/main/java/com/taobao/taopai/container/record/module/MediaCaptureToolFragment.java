package com.taobao.taopai.container.record.module;

import androidx.fragment.app.DialogFragment;

import com.taobao.taopai.media.task.SequenceBuilder;

/**
 * Page of a capture module; the module is set right after the page is made.
 */
public class MediaCaptureToolFragment<T extends IMediaCaptureModule> extends DialogFragment {

    protected T mModule;

    public final void setModule(T module) {
        mModule = module;
    }

    public final T getModule() {
        return mModule;
    }

    /** Shown as a dialog rather than in the page's container. */
    public boolean useAsDialog() {
        return false;
    }

    public String getFragmentTag() {
        return getClass().getName();
    }

    public final void complete(SequenceBuilder sequenceBuilder) {
        onComplete(sequenceBuilder);
    }

    public final void stateUpdated(String key, Object data) {
        onStateUpdated(key, data);
    }

    protected void onComplete(SequenceBuilder sequenceBuilder) {
    }

    protected void onStateUpdated(String key, Object data) {
    }
}
