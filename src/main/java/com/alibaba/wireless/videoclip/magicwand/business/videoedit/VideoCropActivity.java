/*
 * Hosts the crop presenter, built from the SubVideoBean passed as the "video_edit_data" extra, and
 * forwards a replacement video path from returned results. Request code 2 reads "media_path" and
 * code 5 reads "record_output_path", and both paths go to setVideoPath.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;

public class VideoCropActivity extends BasePresenterActivity<VideoCropPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected VideoCropPresenter createPresenter() {
        return new VideoCropPresenter(this, getEditVideoBean());
    }

    private SubVideoBean getEditVideoBean() {
        return (SubVideoBean) getIntent().getSerializableExtra("video_edit_data");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are ignored before the request code is checked.
        if (data == null) {
            return;
        }

        if (requestCode == 2) {
            String videoPath = data.getStringExtra("media_path");
            mPresenter.setVideoPath(videoPath);
        } else if (requestCode == 5) {
            String videoPath = data.getStringExtra("record_output_path");
            mPresenter.setVideoPath(videoPath);
        }
    }
}
