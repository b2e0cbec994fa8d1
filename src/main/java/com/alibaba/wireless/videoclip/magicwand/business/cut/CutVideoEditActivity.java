package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

/**
 * The cut template editor screen. The template comes through Session (see
 * NavigateHelper.toShootOrCutVideoEditActivity); without it the presenter's check fails and the
 * screen closes.
 */
public class CutVideoEditActivity extends BasePresenterActivity<CutVideoEditPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected CutVideoEditPresenter createPresenter() {
        return new CutVideoEditPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
