/*
 * Opens a video detail screen, giving the base activity a presenter built from the "media_path"
 * intent extra.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videodetail;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

public class VideoDetailActivity extends BasePresenterActivity<VideoDetailPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this, getVideoPath());
    }

    private String getVideoPath() {
        // Returns null when the extra is absent, and that null goes straight into the presenter.
        return getIntent().getStringExtra("media_path");
    }

}
