/*
 * Hosts CutSelectPresenter and forwards results from screens it launched to it; any result other
 * than RESULT_OK is dropped. Request code 3 returns a preview decision with a path, cover,
 * selection flag and duration. Request code 5 returns a recording, read as a video path or, when
 * that is empty, as an image path.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.cut;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class CutSelectMediaActivity extends BasePresenterActivity<CutSelectPresenter> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected CutSelectPresenter createPresenter() {
        return new CutSelectPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3) {
            String mediaPath = data.getStringExtra("media_info");
            String mediaCover = data.getStringExtra("media_cover");
            boolean isSelect = data.getBooleanExtra("is_select_media", false);
            long mediaDuration = data.getLongExtra("video_duration", 0);

            mPresenter.setPreviewMediaSelect(mediaPath, mediaCover, isSelect, mediaDuration);
        } else if (requestCode == 5) {
            String filepath = data.getStringExtra("record_output_path");
            long videoDuration = data.getLongExtra("record_video_duration", 0);
            boolean isVideo = true;
            // With no video path, the result is treated as an image taken from "IMAGE_PATH", and
            // isVideo is passed as false.
            if (TextUtils.isEmpty(filepath)) {
                filepath = data.getStringExtra("IMAGE_PATH");
                isVideo = false;
            }
            mPresenter.addRecordMedia(filepath, videoDuration, isVideo);
        }
    }

    @Override
    protected int getContentBgColor() {
        // Opaque black behind the content.
        return 0xFF000000;
    }

}
