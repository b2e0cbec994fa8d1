package com.taobao.taopai.container.record.module;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import com.taobao.taopai.business.draft.DraftHelperV2;
import com.taobao.taopai.business.image.edit.ImageMergeCallback;
import com.taobao.taopai.media.task.SequenceBuilder;

public class IMediaCaptureModule {
    private Animation hideAnimation;

    private Animation enterAnimation;

    private long hideDuration;

    private long enterDuration;

    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }

    public void destroy() {
    }

    public long getEnterDuration() {
        return enterDuration;
    }

    public long getHideDuration() {
        return hideDuration;
    }

    public void onActivityResult(int arg0, int arg1, Intent arg2) {
    }

    public void updateState(String arg0, Object arg1) {
    }

    public void merge(int arg0, Context arg1, int arg2, int arg3, Object arg4, ImageMergeCallback arg5) {
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getHideAnimation() {
        return hideAnimation;
    }

    public void complete(SequenceBuilder arg0) {
    }

    public void commit() {
    }

    public void rollback() {
    }

    public void saveDraft(DraftHelperV2 arg0) {
    }

    public void restoreDraft(int arg0, Object arg1) {
    }
}
