/*
 * Owns the preview half of the export page. It fetches the MarvelBox for the given id, builds the
 * preview container around it, and inserts that container into the page root on create. On leaving
 * scope it pauses the box's viewer and drops its listeners, and re-entry rebinds them through the
 * container.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

/** 视频导出预览Presenter. */
public class VideoExportPreviewPresenter extends BasePresenter {

  private final int mMarvelId;
  private final VideoExportPreviewContainer mVideoPreviewContainer;
  private final MarvelBox mMarvelBox;

  static {
    Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
  }

  /**
   * 视频预览Presenter.
   *
   * @param context 上下文
   */
  public VideoExportPreviewPresenter(Context context,
                                     int marvelId,
                                     float ratio, VideoExportPreviewContainer.IExportPreviewContainerCallBack callBack) {
    super(context);
    mMarvelId = marvelId;
    // The same box is handed to the container and paused here, so both act on one viewer.
    mMarvelBox = MarvelBox.obtain(mContext, mMarvelId);
    mVideoPreviewContainer = new VideoExportPreviewContainer(context, mMarvelBox, ratio, callBack);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    configContentView();
  }

  @Override
  public void onEnterScope() {
    super.onEnterScope();
    mVideoPreviewContainer.resume();
  }

  @Override
  public void onExitScope() {
    super.onExitScope();
    mMarvelBox.viewer.pause();
    mMarvelBox.viewer.clearListener();
  }

  @Override
  public View getView() {
    return mVideoPreviewContainer;
  }

  public RectF getPlayerRect() {
    return mVideoPreviewContainer.getPlayerRect();
  }

  private void configContentView() {
    // Requires mContext to be an Activity whose hierarchy already holds the root_content_id view;
    // otherwise the cast or the addView call fails.
    ViewGroup viewGroup = ((Activity)mContext).findViewById(R.id.root_content_id);
    viewGroup.addView(mVideoPreviewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

}
