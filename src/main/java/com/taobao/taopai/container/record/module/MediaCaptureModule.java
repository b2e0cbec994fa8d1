/*
 * Makes a capture module that owns a single hub fragment. getHubFragment builds it on the first
 * call through the subclass's createHubFragment, attaches this module to it, and caches it.
 * Activity results, state updates and completion are forwarded to that fragment, and each forward
 * creates it first if needed. Durations are zero and animations null, while merge, commit,
 * rollback and draft calls do nothing, so a subclass overrides only what it needs. destroy runs
 * just the onDestroy hook.
 */
package com.taobao.taopai.container.record.module;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.image.edit.ImageMergeCallback;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.media.task.SequenceBuilder;

/**
 * A capture module whose page (the hub) fills the recording page; the hub reads the parameters,
 * recorder model and editor session from here.
 */
public abstract class MediaCaptureModule implements IMediaCaptureModule {

    /**
     * Returned by getModuleName in place of the interface's default class name, so two modules of
     * one class can differ.
     */
    public final String name;
    public final TaopaiParams taopaiParams;
    public final RecorderModel recorderModel;
    public final MediaEditorSession editorSession;

    /**
     * Stays null until the first getHubFragment call, and then holds that same fragment for the
     * module's life; destroy does not clear it.
     */
    private MediaCaptureToolFragment hubFragment;

    public MediaCaptureModule(String name, TaopaiParams taopaiParams, RecorderModel recorderModel, MediaEditorSession editorSession) {
        this.name = name;
        this.taopaiParams = taopaiParams;
        this.recorderModel = recorderModel;
        this.editorSession = editorSession;
    }

    protected abstract MediaCaptureToolFragment createHubFragment();

    /** Made on the first call, then the same page. */
    public final MediaCaptureToolFragment getHubFragment() {
        // The null check makes creation happen once. setModule runs right after, so the fragment
        // already has its module before any forwarded call reaches it.
        if (hubFragment == null) {
            hubFragment = createHubFragment();
            hubFragment.setModule(this);
        }
        return hubFragment;
    }

    @Override
    public String getModuleName() {
        return name;
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    protected void onDestroy() {
    }

    @Override
    public long getEnterDuration() {
        // A duration of zero goes with the null enter animation below.
        return 0;
    }

    @Override
    public long getHideDuration() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Going through getHubFragment means a result that arrives before the page was shown still
        // builds and attaches the hub first.
        getHubFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateState(String key, Object value) {
        // The key and value pass through unchanged to the fragment's onStateUpdated hook.
        getHubFragment().stateUpdated(key, value);
    }

    @Override
    public void merge(int type, Context context, int userId, int ratioType, Object data, ImageMergeCallback callback) {
    }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getHideAnimation() {
        return null;
    }

    @Override
    public void complete(SequenceBuilder builder) {
        // The fragment's onComplete hook adds to the builder; the base hook adds nothing.
        getHubFragment().complete(builder);
    }

    @Override
    public void commit() {
    }

    @Override
    public void rollback() {
    }

    @Override
    public void saveDraft(DraftHelperV2 draftHelper) {
    }

    @Override
    public void restoreDraft(int version, Object object) {
    }
}
