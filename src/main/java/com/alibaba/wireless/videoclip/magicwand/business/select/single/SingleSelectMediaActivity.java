/*
 * Hosts single-media picking. The presenter is built with the media type read from the launching
 * intent. When a screen started with request code 3 returns RESULT_OK with is_select_media set,
 * its media_info string goes to the presenter, which hands it back to this activity's caller.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.single;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class SingleSelectMediaActivity extends BasePresenterActivity<SingleSelectMediaPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected SingleSelectMediaPresenter createPresenter() {
        return new SingleSelectMediaPresenter(this, getMediaType());
    }

    /**
     * A launch intent without the media_type extra yields 0.
     */
    private int getMediaType() {
        return getIntent().getIntExtra("media_type", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        // Results for any other request code are ignored, even with RESULT_OK.
        if (requestCode == 3){
            boolean isSelectMedia = data.getBooleanExtra("is_select_media", false);
            if (isSelectMedia){
                String selectMediaInfo = data.getStringExtra("media_info");
                mPresenter.selectMedia(selectMediaInfo);
            }
        }
    }
}
