/*
 * Hosts an AlbumSelectPresenter on a black background and passes the results of the preview page
 * (request 3) and the recording page (request 5) to the presenter. The codes match those the
 * presenter starts pages with.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class SelectMediaActivity extends BasePresenterActivity<AlbumSelectPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected int getContentBgColor() {
        return Color.BLACK;
    }

    @Override
    protected AlbumSelectPresenter createPresenter() {
        return new AlbumSelectPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled, and the code below then reads extras from data without a null
        // check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 3：预览页返回，5：拍摄页返回
        if (requestCode == 3) {
            mPresenter.setPreviewMediaSelect(data.getStringExtra("media_info")
                , data.getStringExtra("media_cover")
                , data.getBooleanExtra("is_select_media", false)
                , data.getLongExtra("video_duration", 0));
        } else if (requestCode == 5) {
            // A recording result is taken as a video when record_output_path is set; otherwise it
            // falls back to IMAGE_PATH as an image, and if both are empty, addRecordMedia ignores
            // it.
            boolean isVideo = true;
            String newMedia = data.getStringExtra("record_output_path");
            long videoDuration = data.getLongExtra("record_video_duration", 0);
            if (TextUtils.isEmpty(newMedia)) {
                newMedia = data.getStringExtra("IMAGE_PATH");
                isVideo = false;
            }
            mPresenter.addRecordMedia(newMedia, videoDuration, isVideo);
        }
    }
}
