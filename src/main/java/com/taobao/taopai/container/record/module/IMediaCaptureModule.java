package com.taobao.taopai.container.record.module;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.image.edit.ImageMergeCallback;
import com.taobao.taopai.media.task.SequenceBuilder;

/** A module of the capture page: shown and hidden with animations, told of states and results. */
public interface IMediaCaptureModule {
    /** The name the customizer made the module under; modules without one go by their class. */
    default String getModuleName() {
        return getClass().getName();
    }

    void destroy();

    long getEnterDuration();

    long getHideDuration();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void updateState(String key, Object value);

    void merge(int type, Context context, int userId, int ratioType, Object data, ImageMergeCallback callback);

    Animation getEnterAnimation();

    Animation getHideAnimation();

    void complete(SequenceBuilder builder);

    void commit();

    void rollback();

    void saveDraft(DraftHelperV2 draftHelper);

    void restoreDraft(int version, Object object);
}
