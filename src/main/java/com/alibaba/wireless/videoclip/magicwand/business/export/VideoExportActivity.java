/*
 * Entry screen for the export page: it reads a box id and a media path from the launching intent,
 * hands them to VideoExportPresenter, and passes any result from a screen it launched on to that
 * presenter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;

/** 视频导出Activity. */
public class VideoExportActivity extends BasePresenterActivity<VideoExportPresenter> {
  private int mMarvelBoxId;

  static {
    Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
  }

  @Override
  protected boolean checkData() {
    // A missing extra reads as 0, and 0 makes checkData fail; createPresenter uses the id stored
    // here, so it is 0 if checkData has not run.
    mMarvelBoxId = getIntent().getIntExtra("marvel_box_id", 0);
    return mMarvelBoxId != 0;
  }

  @Override
  protected VideoExportPresenter createPresenter() {
    String mediaPath = getIntent().getStringExtra("media_path");
    return new VideoExportPresenter(this, mMarvelBoxId, mediaPath);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The intent may be null, and the presenter ends the session either way.
    mPresenter.onActivityResult(data);
  }
}
