/*
 * Coordinates the export page. The constructor builds an empty root FrameLayout tagged
 * R.id.root_content_id and a preview presenter sized by the session's template ratio; that preview
 * later inserts its container into this root. The preview's buttons switch the page to a progress
 * presenter, which is created once and then reused, and which runs the publish, basic-edit or save
 * export. Once that presenter exists it receives scope entry instead of the preview and back is
 * swallowed. An activity result is passed to it before the template chain is unwound and the
 * session ended.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.export.preview.VideoExportPreviewContainer;
import com.alibaba.wireless.videoclip.magicwand.business.export.preview.VideoExportPreviewPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.export.progress.VideoExportProgressPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.ConvenientActivityJumpHelper;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;

/** 视频导出页面. */
public class VideoExportPresenter extends BasePresenter
    implements VideoExportPreviewContainer.IExportPreviewContainerCallBack {
  private final FrameLayout mContainer;
  private VideoExportProgressPresenter mProgressPresenter;

  private final int mMarvelId;
  private final String mExportPath;
  private VideoExportPreviewPresenter mPreviewPresenter;

  static {
    Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
  }

  /**
   * 视频导出Presenter.
   *
   * @param context 上下文
   */
  public VideoExportPresenter(
      Context context, int marvelId, String exportPath) {
    super(context);

    mMarvelId = marvelId;
    mExportPath = exportPath;
    mContainer = new FrameLayout(context);
    // The preview presenter finds this root through the Activity in configContentView, so the root
    // must already be in the Activity's hierarchy before onCreate.
    mContainer.setId(R.id.root_content_id);
    float ratio = TemplateRatio.getRatio(Session.ratio());
    mPreviewPresenter =
        new VideoExportPreviewPresenter(context, marvelId, ratio, this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mPreviewPresenter.performCreate();
  }

  @Override
  public void onEnterScope() {
    super.onEnterScope();
    // Only one child is resumed, so once export has started the preview stays paused even when the
    // page comes back into scope.
    if (mProgressPresenter != null) {
      mProgressPresenter.performEnterScope();
    } else if (mPreviewPresenter != null) {
      mPreviewPresenter.performEnterScope();
    }
  }

  @Override
  public void onExitScope() {
    super.onExitScope();
    if (mProgressPresenter != null) {
      mProgressPresenter.performExitScope();
    }
    if (mPreviewPresenter != null) {
      mPreviewPresenter.performExitScope();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mProgressPresenter != null) {
      mProgressPresenter.performDestroy();
    }
    if (mPreviewPresenter != null) {
      mPreviewPresenter.performDestroy();
    }
  }

  @Override
  public View getView() {
    return mContainer;
  }

  @Override
  public void onPublishClick() {
    UTHelper.statControlClick("releasebutton", null);
    // The preview is taken out of scope before export so its viewer is paused and its listeners
    // cleared.
    if (mPreviewPresenter != null) {
      mPreviewPresenter.performExitScope();
    }
    initExportProgress();
    mProgressPresenter.exportPublishVideo();
  }

  @Override
  public void onBasicEditorButtonClick() {
    UTHelper.statControlClick("deepeditingbutton", null);
    if (mPreviewPresenter != null) {
      mPreviewPresenter.performExitScope();
    }
    initExportProgress();
    mProgressPresenter.exportBaseEditVideo();
  }

  @Override
  public void onFinishButtonClick() {
    UTHelper.statControlClick("completebutton", null);
    // Unlike the other two actions, this one relies on initExportProgress alone to pause the
    // preview.
    initExportProgress();
    mProgressPresenter.exportSaveVideo();
  }

  @Override
  public boolean performBack(int type) {
    // 导出进行中时拦截back事件
    if (mProgressPresenter != null) {
      // Nothing in this class resets mProgressPresenter, so once any export begins back stays
      // blocked for the rest of the page.
      return true;
    }
    return super.performBack(type);
  }

  private void initExportProgress() {
    // This runs on every action, so the preview viewer is paused even when the progress presenter
    // already exists.
    mPreviewPresenter.onExitScope();
    if (mProgressPresenter == null) {
      // The player rectangle is captured once, from the preview's last layout; later actions reuse
      // this presenter with that rectangle.
      mProgressPresenter = new VideoExportProgressPresenter(mContext, mMarvelId, mExportPath,
          mPreviewPresenter.getPlayerRect());
      mProgressPresenter.performCreate();
    }
  }

  void onActivityResult(Intent intent) {
    if (mProgressPresenter != null) {
      mProgressPresenter.onActivityResult(intent);
    }
    // The session is ended whatever the result, including a null intent or an export that never
    // started.
    handleFinish();
  }

  void handleFinish() {
    // Reads the template type while the session is still open, since Session.end() is called only
    // afterwards.
    ConvenientActivityJumpHelper.handleChainBack(Session.templateType());
    Session.end();
  }

  /**
   * The preview title's left button calls this, so that button has no effect on this page;
   * hardware back goes through performBack.
   */
  @Override
  public void onBackPress() {}
}
