/*
 * A playback view for one MarvelBox. Its viewer renders into a full-size SurfaceView, with a
 * bottom row of elapsed time, seek bar and total time, and a centred play icon shown only while
 * paused. setViewer binds the viewer to the surface and registers four listeners: they start
 * playback once prepared, mirror progress and seeks into the row, and loop back to the start on
 * completion. mIsPlaying tracks pause state: a tap on the player pauses only while playing, and a
 * tap on the icon resumes.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.preview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.marvel.Const;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DisplayUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** 播放器. */
class VideoPreviewMarvelPlayer extends FrameLayout {

  private MarvelBox mMarvelBox;
  private SurfaceView mSurfaceView;
  private TextView mCurposTv;
  private TextView mDurationTv;
  private SeekBar mSeekBar;
  /**
   * Last playback position in microseconds, taken from the progress and seek listeners; the
   * elapsed label is always formatted from this field.
   */
  private long mCurPlayTimeUs;
  private ImageView mPlayIcon;
  private boolean mIsPlaying = false;
  /**
   * Stays 0 until the first progress update that finds a nonzero duration; the duration label is
   * set only then.
   */
  private long mTotalDurationUs;
  private static final DateFormat FORMAT;

  static {
    Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    // Formats elapsed milliseconds as mm:ss in UTC so the local zone adds no offset; minutes wrap
    // past an hour, so 61 minutes shows 01:00. All uses run on the UI thread, either in a seek bar
    // callback or inside post.
    FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());
    FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * 播放器.
   *
   * @param context 上下文
   */
  public VideoPreviewMarvelPlayer(@NonNull Context context, MarvelBox marvelBox) {
    super(context);
    mMarvelBox = marvelBox;

    initView();
    initMarvelViewer();
  }

  private void initView() {
    setOnClickListener(
        (view) -> {
          // While paused, taps on the player do nothing here; resuming goes through the play icon.
          if (mIsPlaying) {
            switchPause();
          }
        });
    // 播放画面
    mSurfaceView = new SurfaceView(this.getContext());
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    this.addView(mSurfaceView, layoutParams);

    // 进度条
    LinearLayout layout = new LinearLayout(getContext());
    layout.setGravity(Gravity.CENTER_VERTICAL);
    mCurposTv =
        ViewFactory.createTextView(
            getContext(), Color.WHITE, 12);
    mDurationTv =
        ViewFactory.createTextView(
            getContext(), Color.WHITE, 12);
    mSeekBar = new SeekBar(getContext());
    // A max of 100 makes progress a percentage, matching the progress listener's scaling by 100.
    mSeekBar.setMax(100);
    mSeekBar.setProgress(0);

    //设置进度条颜色
    mSeekBar.setThumbTintList(ColorStateList.valueOf(UIConst.color_0091FF));
    mSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(UIConst.color_C2DCFF));
    mSeekBar.setProgressTintList(ColorStateList.valueOf(UIConst.color_0091FF));
    mSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates the player pushes through setProgress are ignored here, so only drags cause
            // a seek.
            if (!fromUser) {
              return;
            }
            // Maps the bar to microseconds: progress 40 of 100 on a 30,000,000 µs clip seeks to
            // 12,000,000 µs.
            long position =
                (long)
                    (progress
                        * 1.0f
                        / mSeekBar.getMax()
                        * mMarvelBox.viewer.getDurationUs());

            mMarvelBox.viewer.seekTo(position, Const.SeekFlag.SeekGoing);
            // The label shows mCurPlayTimeUs as last reported by the viewer's listeners; the
            // position computed above is not stored.
            mCurposTv.setText(FORMAT.format(new Date(mCurPlayTimeUs / 1000)));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    LinearLayout.LayoutParams layoutParams1 =
        new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams1.leftMargin = UIConst.dp4;
    LinearLayout.LayoutParams layoutParams2 =
        new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams2.rightMargin = UIConst.dp4;
    LinearLayout.LayoutParams layoutParams3 =
        new LinearLayout.LayoutParams(0, DisplayUtil.dip2px(getContext(), 4));
    layoutParams3.weight = 1;

    layout.addView(mCurposTv, layoutParams1);
    layout.addView(mSeekBar, layoutParams3);
    layout.addView(mDurationTv, layoutParams2);

    FrameLayout.LayoutParams layoutParams4 =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    layoutParams4.gravity = Gravity.BOTTOM;
    this.addView(layout, layoutParams4);

    // 可播放按钮
    mPlayIcon = new ImageView(getContext());
    mPlayIcon.setImageResource(R.drawable.template_player_play);
    FrameLayout.LayoutParams playIconLayoutParams =
        new FrameLayout.LayoutParams(UIConst.dp50, UIConst.dp50);
    playIconLayoutParams.gravity = Gravity.CENTER;
    // Hidden until switchPause runs; the prepare listener also hides it once playback starts.
    mPlayIcon.setVisibility(View.GONE);
    mPlayIcon.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            switchPlay();
          }
        });
    addView(mPlayIcon, playIconLayoutParams);
  }

  private void switchPlay() {
    mMarvelBox.viewer.start();
    mPlayIcon.setVisibility(View.GONE);
    mIsPlaying = true;
  }

  private void switchPause() {
    mMarvelBox.viewer.pause();
    mPlayIcon.setVisibility(View.VISIBLE);
    mIsPlaying = false;
  }

  private void initMarvelViewer() {
    setViewer();
  }

  void setViewer() {
    // Called at construction and again on resume, so it re-registers every listener the presenter
    // clears on scope exit.
    mMarvelBox.viewer.attachTo(mSurfaceView);
    // viewer设置背景
    mMarvelBox.viewer.setBackground(UIConst.color_1C1E26);
    // viewer设置准备结果监听
    mMarvelBox.viewer.setOnPrepareListener(
        () -> {
          // Playback starts as soon as preparation finishes; the icon change is posted so the view
          // is updated on the UI thread.
          mMarvelBox.viewer.start();
          mIsPlaying = true;
          post(
              () -> {
                mPlayIcon.setVisibility(View.GONE);
              });
        });
    // viewer设置播放进度监听
    mMarvelBox.viewer.setOnProgressListener(
        progress ->
            post(
                () -> {
                  // progress is treated as a fraction of the duration: 0.25 on a 20,000,000 µs
                  // clip gives a bar value of 25 and 5,000,000 µs, shown as 00:05.
                  mSeekBar.setProgress((int) (progress * 100));
                  mCurPlayTimeUs = (long) (progress * mMarvelBox.viewer.getDurationUs());
                  mCurposTv.setText(FORMAT.format(new Date(mCurPlayTimeUs / 1000)));
                  // The duration is fetched once; if the viewer still reports 0, it is fetched
                  // again on the next update.
                  if (mTotalDurationUs == 0) {
                    mTotalDurationUs = mMarvelBox.viewer.getDurationUs();
                    mDurationTv.setText(FORMAT.format(new Date(mTotalDurationUs / 1000)));
                  }
                }));
    // viewer设置seek监听.
    mMarvelBox.viewer.setOnSeekListener(
        progressUs -> {
          // Stored before posting so the posted label update reads the reported position.
          this.mCurPlayTimeUs = progressUs;
          post(
              () -> {
                mCurposTv.setText(FORMAT.format(new Date(mCurPlayTimeUs / 1000)));
              });
        });
    // viewer设置完成一次播放的监听
    mMarvelBox.viewer.setOnCompleteListener(
        () -> {
          // Restarts from 0 after each full play, so the preview loops until it is paused by a tap
          // or on scope exit.
          mMarvelBox.viewer.seekTo(0, Const.SeekFlag.SeekEnd);
          mMarvelBox.viewer.start();
        });
  }
}
