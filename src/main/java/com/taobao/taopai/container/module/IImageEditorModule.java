/*
 * Declares the calls an image editor module must answer. These are enter and hide animations with
 * their durations, activity results, state updates, merging, completion into a sequence builder,
 * commit and rollback, and saving and restoring drafts. The set matches the capture module
 * interface except that getModuleName and destroy are absent.
 */
package com.taobao.taopai.container.module;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.image.edit.ImageMergeCallback;
import com.taobao.taopai.media.task.SequenceBuilder;

public interface IImageEditorModule {
    long getEnterDuration();

    long getHideDuration();

    void onActivityResult(int arg0, int arg1, Intent arg2);

    void updateState(String arg0, Object arg1);

    void merge(int arg0, Context arg1, int arg2, int arg3, Object arg4, ImageMergeCallback arg5);

    Animation getEnterAnimation();

    Animation getHideAnimation();

    void complete(SequenceBuilder arg0);

    void commit();

    void rollback();

    void saveDraft(DraftHelperV2 arg0);

    void restoreDraft(int arg0, Object arg1);
}
