/*
 * A dialog fragment bound to the module that created it, and the module's counterpart in the UI.
 * The module supplies its enter and hide animations. Lifecycle calls arriving from the module pass
 * through final entry points into overridable hooks. It also shows a loading view that is created
 * lazily, and useAsDialog decides in onCreate whether it is shown as a dialog.
 */
package com.taobao.taopai.container.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.view.share.LoadingView;
import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.media.task.SequenceBuilder;

public class CustomFragment<T extends CustomModule> extends DialogFragment {
    private T mModule;
    private LoadingView mLoadingView;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * CustomModule.getFragment sets this right after creation; onCreateAnimation dereferences it,
     * so any fragment created elsewhere needs it set before transitions run.
     */
    public final void setModule(T module) {
        mModule = module;
    }

    public final T getModule() {
        return mModule;
    }

    public final void showProgress() {
        showProgress(R.string.taopai_recorder_loading);
    }

    public final void showProgress(@StringRes int mesg) {
        if (mLoadingView == null) {
            // Created once per fragment with the context current at that time, then reused by
            // later calls.
            mLoadingView = new LoadingView(getContext());
        }
        mLoadingView.show();
        String text = getString(mesg);
        // The text is replaced only when the resource resolves to a non-empty string, otherwise
        // the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            mLoadingView.updateProgressText(text);
        }
    }

    public final void dismissProgress() {
        if (mLoadingView != null) {
            try {
                // Any throwable from dismiss is swallowed; the call does nothing when progress was
                // never shown.
                mLoadingView.dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so the choice is in place before DialogFragment decides whether to
        // build a dialog for its view.
        setShowsDialog(useAsDialog());
    }

    public boolean useAsDialog(){
        return false;
    }

    @Nullable
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Both module animations default to null, which leaves the transition to the framework's
        // default handling.
        return enter ? mModule.getEnterAnimation() : mModule.getHideAnimation();
    }

    public final void complete(SequenceBuilder sb) {
        // The final wrappers fix the entry points called by CustomModule; subclasses override
        // onComplete and onStateUpdated instead.
        onComplete(sb);
    }

    public final void stateUpdated(String key, Object extra) {
        onStateUpdated(key, extra);
    }

    public void onStateUpdated(String key, Object extra) {
    }

    public void onComplete(SequenceBuilder sb) {
        // subclasses may append their tasks to the sequence here
    }

    /**
     * commit, rollback, saveDraft and restoreDraft are empty defaults reached through
     * CustomModule's forwarding methods.
     */
    public void commit() {
    }

    public void rollback() {
    }

    public void saveDraft(DraftHelperV2 helper) {
    }

    public void restoreDraft(int version, Object object) {
    }

}
