/*
 * An abstract base that serves as an image editor, capture and video editor module at once by
 * lazily creating one fragment and forwarding lifecycle calls to it: complete, commit, rollback,
 * draft save and restore, activity results and state updates. The chaining setters only store the
 * editor session, params, recorder model and bundle, which fragment code reads back through the
 * getters. Enter and hide durations are derived from the animation getters, which return null by
 * default, so both durations default to 0.
 */
package com.taobao.taopai.container.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.image.edit.ImageMergeCallback;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.base.Size;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.media.task.SequenceBuilder;
import com.taobao.taopai.container.record.module.IMediaCaptureModule;

public abstract class CustomModule implements IImageEditorModule, IMediaCaptureModule, IVideoEditorModule {
    private Bundle mBundle;
    private CustomFragment mFragment;
    private MediaEditorSession mEditorSession;
    private RecorderModel mRecorderModel;
    private TaopaiParams mTaopaiParams;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public CustomModule() {

    }

    /**
     * The fragment is created on the first call only and then bound back to this module, so every
     * forwarding method below works on the same instance; createFragment must not return null, or
     * setModule throws a NullPointerException.
     */
    public final CustomFragment getFragment() {
        if (mFragment == null) {
            mFragment = createFragment();
            mFragment.setModule(this);
        }
        return mFragment;
    }

    /**
     * Each setter only stores the reference and returns this, so calls can be chained, for example
     * setEditSession(s).setTaopaiParameters(p).
     */
    public final CustomModule setEditSession(MediaEditorSession editSession) {
        mEditorSession = editSession;
        return this;
    }

    public final CustomModule setTaopaiParameters(TaopaiParams taopaiParameters) {
        mTaopaiParams = taopaiParameters;
        return this;
    }

    public final CustomModule setBundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public final CustomModule setRecorderModel(RecorderModel model) {
        mRecorderModel = model;
        return this;
    }

    /**
     * Subclasses release their resources in onDestroy instead.
     */
    public void destroy() {
        // Only the hook runs here: the cached fragment and the stored references stay in place.
        onDestroy();
    }

    protected void onDestroy() {
    }

    public MediaEditorSession getEditorSession() {
        return mEditorSession;
    }

    public RecorderModel getRecorderModel() {
        return mRecorderModel;
    }

    public TaopaiParams getTaopaiParams() {
        return mTaopaiParams;
    }

    /**
     * Called only from getFragment, so once per module instance.
     */
    protected abstract CustomFragment createFragment();

    @Override
    public long getEnterDuration() {
        // An enter animation whose duration is 300 ms yields 300; with the default null animation
        // the result is 0.
        Animation animation = getEnterAnimation();
        return animation == null ? 0 : animation.getDuration();
    }

    @Override
    public long getHideDuration() {
        Animation animation = getHideAnimation();
        return animation == null ? 0 : animation.getDuration();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding through getFragment creates the fragment if needed, so a result can be
        // delivered even before the fragment was ever requested.
        getFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateState(String key, Object value) {
        getFragment().stateUpdated(key , value);
    }

    @Override
    public void merge(int type, Context context, int userId, int ratioType, Object data, ImageMergeCallback callback) { }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getHideAnimation() {
        return null;
    }

    /**
     * The default returns null, so no candidate size is offered unless a subclass overrides this.
     */
    public Size getCandidateSize(int width, int height) {
        return null;
    }

    @Override
    public void complete(SequenceBuilder builder) {
        // The fragment hands the builder to its onComplete hook, where a subclass may add its
        // tasks.
        getFragment().complete(builder);
    }

    @Override
    public void commit() {
        getFragment().commit();
    }

    @Override
    public void rollback() {
        getFragment().rollback();
    }

    @Override
    public void saveDraft(DraftHelperV2 draftHelper) {
        getFragment().saveDraft(draftHelper);
    }

    @Override
    public void restoreDraft(int version, Object object) {
        getFragment().restoreDraft(version, object);
    }
}
