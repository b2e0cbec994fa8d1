/*
 * Lays out the export preview screen as children of one FrameLayout: a title bar at the top, a
 * player placed and sized from the template aspect ratio, and, for users where isRoleNotUgc holds,
 * a bottom publish area. Every button only forwards to the IExportPreviewContainerCallBack passed
 * in. The container keeps no state apart from the player, whose bounds it reports for the export
 * screen and whose viewer binding it restores on resume.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.preview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.user.UserManager;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonTitleView;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

/** 视频导出预览容器. */
public class VideoExportPreviewContainer extends FrameLayout {

  /**
   * Set in the constructor before any other method can run, so getPlayerRect and resume use it
   * without a null check.
   */
  private VideoPreviewMarvelPlayer mMarvelPlayer;

  static {
    Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
  }

  VideoExportPreviewContainer(
      @NonNull Context context,
      MarvelBox marvelBox,
      float ratio,
      IExportPreviewContainerCallBack callBack) {
    super(context);

    initTitle(callBack);
    // 初始化引擎播放器界面
    initMarvelPlayerView(marvelBox, ratio);

    // Users for whom isRoleNotUgc is false get no bottom buttons; for them the title's complete
    // action is the only way to start an export.
    if (UserManager.getInstance().isRoleNotUgc()) {
      // 模板类型为5时展示基础编辑和发布两个按钮，其他只展示发布长按钮
      if (Session.templateType() == 5) {
        initToBasicEditButton(callBack);
      } else {
        initPublishButton(callBack);
      }
    }
  }

  RectF getPlayerRect() {
    // The coordinates come from the player's last layout and are relative to this container, not
    // the screen; before the first layout all four are 0.
    RectF rectF = new RectF();
    rectF.left = mMarvelPlayer.getLeft();
    rectF.top = mMarvelPlayer.getTop();
    rectF.right = mMarvelPlayer.getRight();
    rectF.bottom = mMarvelPlayer.getBottom();
    return rectF;
  }

  void resume() {
    // Re-attaches the shared viewer to this player's surface and re-registers its listeners, which
    // the presenter clears on scope exit.
    mMarvelPlayer.setViewer();
  }

  // 初始化title
  private void initTitle(IExportPreviewContainerCallBack callBack) {
    CommonTitleView titleView = new CommonTitleView(getContext());
    // The right text is the complete action, which starts the save export; the left button
    // forwards to onBackPress.
    titleView.setRightText(ResourceUtil.getString(R.string.complete));
    titleView.setRightTextColor(Color.WHITE);
    titleView.setTitleListener(
        new CommonTitleView.ICommonTitleListener() {
          @Override
          public void onLeftButtonClick() {
            callBack.onBackPress();
          }

          @Override
          public void onRightButtonClick() {
            callBack.onFinishButtonClick();
          }
        });
    addView(titleView, LayoutParams.MATCH_PARENT, UIConst.common_title_height);
  }

  // 初始化Marvel播放器.
  private void initMarvelPlayerView(MarvelBox marvelBox, float ratio) {
    mMarvelPlayer = new VideoPreviewMarvelPlayer(getContext(), marvelBox);
    FrameLayout.LayoutParams layoutParams;
    // A ratio under 1 is treated as a tall frame with a fixed UIConst.dp180 width and the height
    // scaled up; with dp180 at 360 px and ratio 0.5625, the height is 360 / 0.5625 = 640 px.
    if (ratio < 1) {
      layoutParams =
          new FrameLayout.LayoutParams(UIConst.dp180, (int) ((float) UIConst.dp180 / ratio));
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
      layoutParams.topMargin = UIConst.dp180;
      addView(mMarvelPlayer, layoutParams);
    } else {
      // Ratios of 1 or more fill the screen width less dp25 on each side; a 1080 px screen with
      // dp25 at 75 px gives 930 px wide, and ratio 1.5 makes it 620 px tall.
      int width = DensityUtil.getScreenWidth() - UIConst.dp25 * 2; // 满屏
      layoutParams = new FrameLayout.LayoutParams(width, (int) (width / ratio));
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
      layoutParams.topMargin = UIConst.dp220;
      addView(mMarvelPlayer, layoutParams);
    }
  }

  // 增加发布按钮.
  private void initPublishButton(IExportPreviewContainerCallBack callBack) {
    TextView view = new TextView(getContext());
    view.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp4));
    view.setText(R.string.publish_video);
    view.setTextSize(18);
    view.setTextColor(Color.WHITE);
    view.setGravity(Gravity.CENTER);
    view.setOnClickListener(
        view1 -> {
          callBack.onPublishClick();
        });
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(UIConst.dp270, UIConst.dp50);
    // Uses the same bottom offset and height as the two-button row, so both variants sit in the
    // same place.
    layoutParams.bottomMargin = UIConst.dp90;
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    addView(view, layoutParams);
  }

  // 增加到基础编辑按钮和发布按钮.
  private void initToBasicEditButton(IExportPreviewContainerCallBack callBack) {
    LinearLayout linearLayout = new LinearLayout(getContext());
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp50);
    // The row spans the width less dp25 per side, the same side inset used for the wide player's
    // width.
    layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp25;
    layoutParams.bottomMargin = UIConst.dp90;
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    addView(linearLayout, layoutParams);

    {
      // 继续编辑
      LinearLayout.LayoutParams linearLayoutParams =
          new LinearLayout.LayoutParams(UIConst.dp150, UIConst.dp50);
      TextView editBasicView = new TextView(getContext());
      editBasicView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_232532, UIConst.dp45));
      editBasicView.setText(R.string.continue_edit_in_basic_edit);
      editBasicView.setTextSize(16);
      editBasicView.setTextColor(Color.WHITE);
      editBasicView.setGravity(Gravity.CENTER);
      editBasicView.setOnClickListener(
          view -> {
            callBack.onBasicEditorButtonClick();
          });
      linearLayout.addView(editBasicView, linearLayoutParams);
    }

    {
      // 空隙占位
      LinearLayout.LayoutParams linearLayoutParams =
          new LinearLayout.LayoutParams(0, UIConst.dp50);
      // Weight 1 lets this blank view take all leftover width, pushing the two fixed dp150 buttons
      // to opposite ends of the row.
      linearLayoutParams.weight = 1;
      View view = new View(getContext());
      linearLayout.addView(view, linearLayoutParams);
    }

    {
      // 立即发布
      LinearLayout.LayoutParams linearLayoutParams =
          new LinearLayout.LayoutParams(UIConst.dp150, UIConst.dp50);
      TextView publishView = new TextView(getContext());
      publishView.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_FA393F, UIConst.dp45));
      publishView.setText(R.string.publish_video);
      publishView.setTextSize(16);
      publishView.setTextColor(Color.WHITE);
      publishView.setGravity(Gravity.CENTER);
      publishView.setOnClickListener(
          view -> {
            callBack.onPublishClick();
          });
      linearLayout.addView(publishView, linearLayoutParams);
    }
  }

  /** 回调. */
  public interface IExportPreviewContainerCallBack {
    /**
     * Implemented by VideoExportPresenter, where this method and the next two each start a
     * different export; onBackPress comes from the title's left button.
     */
    void onPublishClick();
    void onBasicEditorButtonClick();

    void onFinishButtonClick();

    void onBackPress();
  }
}
