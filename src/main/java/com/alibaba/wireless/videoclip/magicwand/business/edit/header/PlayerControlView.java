/*
 * Builds a playback control bar: a play button in the centre, elapsed-time text to its left,
 * total-time text to its right, and undo and redo buttons near the left edge. All children share
 * one FrameLayout and are placed by gravity and margins. Undo and redo taps go to the
 * OnViewCallback given at construction, while the play button's listener and image are set from
 * outside. Undo and redo start hidden and appear only through setUnRedoVisibility.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlayerControlView extends FrameLayout {

    private TextView mTvProgressView;

    private ImageView mIvControlView;

    private TextView mTvTotalView;

    private ImageView mIvUndoView;

    private ImageView mIvReDoView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private final static DateFormat FORMAT_DEBUG = new SimpleDateFormat("mm:ss.SSS");

    private OnViewCallback mCallback;

    public PlayerControlView(Context context, OnViewCallback callback) {
        super(context);
        mCallback = callback;
        initView();
    }

    private void initView() {
        addPlayProgressView();
        addTotalView();
        addControlView();
        addUndoView();
        addRedoView();
    }

    private void addPlayProgressView() {
        mTvProgressView = ViewFactory.createTextView(getContext(), UIConst.color_5F5F5F, 12);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        // Both time labels are centred, then shifted by opposite 36dp margins so they sit on
        // either side of the 40dp play button.
        layoutParams.rightMargin = UIConst.dp36;
        addView(mTvProgressView, layoutParams);
        mTvProgressView.setText("00:00");
    }

    private void addTotalView() {
        mTvTotalView = ViewFactory.createTextView(getContext(), UIConst.color_5F5F5F, 12);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = UIConst.dp36;
        addView(mTvTotalView, layoutParams);
        mTvTotalView.setText("00:00");
    }

    private void addControlView() {
        // The button starts with the ic_editor_stop image; callers swap it through setPlayBtnRes.
        mIvControlView = ViewFactory.createImageView(getContext(), R.drawable.ic_editor_stop);
        mIvControlView.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp40, UIConst.dp40);
        layoutParams.gravity = Gravity.CENTER;
        addView(mIvControlView, layoutParams);
    }

    private void addUndoView() {
        mIvUndoView = ViewFactory.createImageView(getContext(), R.drawable.ic_editor_undo);
        mIvUndoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp34, UIConst.dp34);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Undo sits 14dp from the left edge and redo 56dp, so the 34dp undo button leaves an 8dp
        // gap before redo.
        layoutParams.leftMargin = UIConst.dp14;
        addView(mIvUndoView, layoutParams);
        mIvUndoView.setOnClickListener(v -> {
            // The null check lets the bar be built without a callback; clicks are then ignored.
            if (mCallback != null) {
                mCallback.onUnDoClick();
            }
        });
        mIvUndoView.setVisibility(GONE);
    }

    private void addRedoView() {
        mIvReDoView = ViewFactory.createImageView(getContext(), R.drawable.ic_editor_undo);
        mIvReDoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIConst.dp34, UIConst.dp34);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = UIConst.dp56;
        addView(mIvReDoView, layoutParams);
        // Redo reuses the undo drawable, mirrored horizontally by a 180-degree rotation around the
        // Y axis.
        mIvReDoView.setRotationY(180);
        mIvReDoView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onReDoClick();
            }
        });
        mIvReDoView.setVisibility(GONE);
    }

    public void setPlayProgressText(long progress, long duration) {
        // Both values are divided by 1000 here and again in formatTime, so a progress of
        // 65,000,000 becomes 65 total seconds and shows as 01:05.
        mTvProgressView.setText(formatTime(progress / 1000));
        mTvTotalView.setText(formatTime(duration / 1000));
    }

    private static String formatTime(long ms) {
        long totalSeconds = ms / 1000;
        // Minutes are not folded into hours, so 3,700 seconds shows as 61:40; %02d only pads, so
        // values of 100 minutes or more print three digits.
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public void setPlayBtnClickListener(View.OnClickListener listener) {
        mIvControlView.setOnClickListener(listener);
    }

    public void setPlayBtnRes(int id) {
        mIvControlView.setImageResource(id);
    }

    public void setUnRedoVisibility(int visibility) {
        mIvUndoView.setVisibility(visibility);
        mIvReDoView.setVisibility(visibility);
    }

    public void setCanUnDo(boolean canUnDo) {
        // A disabled button is dimmed to half opacity, and setEnabled(false) stops its click
        // listener from firing.
        mIvUndoView.setAlpha(canUnDo ? 1.0f : 0.5f);
        mIvUndoView.setEnabled(canUnDo);
    }

    public void setCanReDo(boolean canReDo) {
        mIvReDoView.setAlpha(canReDo ? 1.0f : 0.5f);
        mIvReDoView.setEnabled(canReDo);
    }

    public void setTextColor(int color) {
        mTvTotalView.setTextColor(color);
        mTvProgressView.setTextColor(color);
    }

    /**
     * Receives undo and redo taps; the play button uses a plain click listener set through
     * setPlayBtnClickListener instead.
     */
    public interface OnViewCallback {
        void onUnDoClick();

        void onReDoClick();
    }

}
