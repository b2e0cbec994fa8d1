/*
 * Builds the bar under the player. Elapsed and total time labels flank a centered play button,
 * undo and redo buttons sit at the right edge, and a full-screen button sits at the left. The
 * config is read at construction to decide which optional buttons exist. Every later method
 * touching those buttons checks the same flag first, since the buttons are never created when it
 * is off. Clicks go to the callback, and the owner pushes state back through the setters and
 * fullScreen/exitFullScreen, which swap the background, icon and undo/redo visibility.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.marvelplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.util.ui.ViewUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MarvelPlayerControlView extends FrameLayout {
    private ImageView mIvControlView;
    private TextView mTvProgressView;
    private TextView mTvTotalView;
    private ImageView mIvUndoView;
    private ImageView mIvReDoView;
    private ImageView mIvFullScreen;
    private final IMarvelPlayerControlViewCallBack mCallback;
    private final MarvelPlayerConfig mConfig;
    private Drawable mDefaultBgDrawable;
    /**
     * The UTC time zone makes a millisecond count turned into a Date print as elapsed minutes and
     * seconds rather than local clock time.
     */
    private static final DateFormat FORMAT;
    private static final DateFormat FORMAT_DEBUG;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        FORMAT_DEBUG = new SimpleDateFormat("mm:ss.SSS", Locale.getDefault());
        FORMAT_DEBUG.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public MarvelPlayerControlView(@NonNull Context context, MarvelPlayerConfig config, IMarvelPlayerControlViewCallBack callback) {
        super(context);
        this.mConfig = config;
        this.mCallback = callback;
        this.initView();
    }

    /**
     * Both arguments are microseconds; dividing by 1000 gives the milliseconds Date expects.
     * Example: 75,000,000 µs becomes 75,000 ms and prints "01:15". Only the minutes within the
     * hour and the seconds are shown, so 61 minutes prints "01:00".
     */
    public void setPlayProgressText(long cur, long total) {
        mTvProgressView.setText(FORMAT.format(new Date(cur / 1000)));
        mTvTotalView.setText(FORMAT.format(new Date(total / 1000)));
    }

    public void setPlayBtnRes(int id) {
        this.mIvControlView.setImageResource(id);
    }

    /**
     * Undo and redo views exist only when the config enables them, so the flag check keeps these
     * calls away from views that were never created.
     */
    public void setUnRedoVisibility(int visibility) {
        if (mConfig.isShowUndoRedo()) {
            this.mIvUndoView.setVisibility(visibility);
            this.mIvReDoView.setVisibility(visibility);
        }
    }

    public void setCanUnDo(boolean canUnDo) {
        if (mConfig.isShowUndoRedo()) {
            // A disabled button is dimmed to half opacity and stops taking clicks.
            this.mIvUndoView.setAlpha(canUnDo ? 1 : 0.5f);
            this.mIvUndoView.setEnabled(canUnDo);
        }
    }

    public void setCanReDo(boolean canReDo) {
        if (mConfig.isShowUndoRedo()) {
            this.mIvReDoView.setAlpha(canReDo ? 1 : 0.5f);
            this.mIvReDoView.setEnabled(canReDo);
        }
    }

    public void setTextColor(int color) {
        mTvProgressView.setTextColor(color);
    }

    /**
     * The default gradient is applied before any child is added. Children are then added in the
     * order shown, which is also their drawing order in the frame.
     */
    private void initView() {
        this.mDefaultBgDrawable = DrawableBgUtil.getFullRectBgVertical(new int[]{UIConst.color_343749, UIConst.color_1E202B},
                0);
        this.setDefaultBgDrawable(this.mDefaultBgDrawable);
        this.addPlayProgressView();
        this.addTotalView();
        this.addControlView();
        if (mConfig.isShowUndoRedo()) {
            this.addUndoView();
            this.addRedoView();
        }
        if (mConfig.isShowFullScreenButton()) {
            this.initFullScreenView();
        }
    }

    /**
     * Full screen replaces the gradient with a solid color and hides undo and redo. exitFullScreen
     * restores whatever drawable setDefaultBgDrawable last stored.
     */
    public void fullScreen() {
        if (mConfig.isShowFullScreenButton()) {
            this.setBackgroundColor(UIConst.color_1C1E26);
            mIvFullScreen.setImageResource(R.drawable.ic_fullscreen_exit);
            this.setUnRedoVisibility(GONE);
        }
    }

    public void exitFullScreen() {
        if (mConfig.isShowFullScreenButton()) {
            this.setBackground(this.mDefaultBgDrawable);
            mIvFullScreen.setImageResource(R.drawable.ic_fullscreen);
            this.setUnRedoVisibility(VISIBLE);
        }
    }

    private void addPlayProgressView() {
        this.mTvProgressView = ViewFactory.createTextView(this.getContext(), Color.WHITE, 12);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Both labels are centered. This right margin, and the left margin on the total label,
        // offset them 36 dp to either side of the centered play button.
        params.rightMargin = UIConst.dp36;
        this.mTvProgressView.setAlpha(0.6f);
        this.addView(this.mTvProgressView, params);
        this.mTvProgressView.setText("00:00");
    }

    private void addTotalView() {
        this.mTvTotalView = ViewFactory.createTextView(this.getContext(), Color.WHITE, 12);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.leftMargin = UIConst.dp36;
        this.mTvTotalView.setAlpha(0.6f);
        this.addView(this.mTvTotalView, params);
        this.mTvTotalView.setText("00:00");
    }

    private void addUndoView() {
        this.mIvUndoView = ViewFactory.createImageView(this.getContext(), R.drawable.ic_editor_undo);
        this.mIvUndoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams params = new LayoutParams(UIConst.dp34, UIConst.dp34);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Undo sits 50 dp from the right edge and redo 10 dp from it, so redo is the rightmost
        // button.
        params.rightMargin = UIConst.dp50;
        this.addView(this.mIvUndoView, params);
        this.mIvUndoView.setOnClickListener(v -> {
            if (this.mCallback != null) {
                this.mCallback.onUnDoClick();
            }
        });
    }

    private void addRedoView() {
        // Redo reuses the undo icon and is mirrored by the 180 degree Y rotation below.
        this.mIvReDoView = ViewFactory.createImageView(this.getContext(), R.drawable.ic_editor_undo);
        this.mIvReDoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams params = new LayoutParams(UIConst.dp34, UIConst.dp34);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.rightMargin = UIConst.dp10;
        this.addView(this.mIvReDoView, params);
        this.mIvReDoView.setRotationY(180);
        this.mIvReDoView.setOnClickListener(v -> {
            if (this.mCallback != null) {
                this.mCallback.onReDoClick();
            }
        });
    }

    private void addControlView() {
        this.mIvControlView = ViewFactory.createImageView(this.getContext(), R.drawable.ic_editor_play);
        this.mIvControlView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams params = new LayoutParams(UIConst.dp40, UIConst.dp40);
        params.gravity = Gravity.CENTER;
        this.addView(this.mIvControlView, params);
        this.mIvControlView.setOnClickListener(v -> {
            if (this.mCallback != null) {
                this.mCallback.onPlayBtnClick();
            }
        });
    }

    private void initFullScreenView() {
        this.mIvFullScreen = ViewFactory.createImageView(this.getContext(), R.drawable.ic_fullscreen);
        LayoutParams lp = new LayoutParams(UIConst.dp16, UIConst.dp16);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = UIConst.dp16;
        this.addView(mIvFullScreen, lp);
        ViewUtil.expandViewTouchDelegate(this.mIvFullScreen, UIConst.dp16);
        // This listener calls the callback without a null check, so a non-null callback is
        // required whenever the full-screen button is shown.
        this.mIvFullScreen.setOnClickListener(v -> mCallback.onSwitchFullScreen());
    }

    /**
     * Stores the drawable so exitFullScreen can restore it, and applies it at once, replacing the
     * gradient built in initView.
     */
    public void setDefaultBgDrawable(Drawable mDefaultBgDrawable) {
        this.mDefaultBgDrawable = mDefaultBgDrawable;
        this.setBackground(this.mDefaultBgDrawable);
    }

    /**
     * Implemented by the presenter; each method matches one button in this bar.
     */
    public interface IMarvelPlayerControlViewCallBack {
        void onPlayBtnClick();

        void onSwitchFullScreen();

        void onUnDoClick();

        void onReDoClick();
    }
}
