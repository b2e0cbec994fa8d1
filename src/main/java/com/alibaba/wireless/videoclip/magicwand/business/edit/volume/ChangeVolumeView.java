/*
 * Content of the volume bottom sheet: a seek bar from 0 to 200 that starts at 100, with a "0"
 * label on its left and a "200" label on its right. getContentView builds the layout and stores it
 * in mContentView. initView reads that field after super.initView(), so getContentView must
 * already have run by then. The volume goes to the callback only when the user lifts the finger.
 * Both the close button and the OK button call the callback's onCloseClick.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.volume;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

public class ChangeVolumeView extends BottomDialogBaseView {


    /**
     * This is the value shown in the max label, but setMax below uses the literal 200, so the two
     * must be changed together.
     */
    private static final int MAX_VOLUME = 200;

    /**
     * Required, because all user events (volume release, close, OK) are delivered only through
     * this callback.
     */
    @NonNull
    private IChangeMusicVolumeCallback mCallback;
    private SeekBar mSeekBar;
    private View mContentView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ChangeVolumeView(@NonNull Context context, @NonNull IChangeMusicVolumeCallback callback) {
        super(context);
        mCallback = callback;
    }


    @Override
    public void initView() {
        super.initView();
        // Gives the row a floor height even when the seek bar and labels measure smaller.
        mContentView.setMinimumHeight(UIConst.dp40);
    }

    @Override
    protected void onCloseClick() {
        mCallback.onCloseClick();
    }

    @Override
    protected void onOKClick() {
        // OK ends the sheet the same way as close, because each drag release has already reported
        // the volume.
        mCallback.onCloseClick();
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.volume);
    }

    @Override
    protected View getContentView() {
        mContentView = buildContentView();
        return mContentView;
    }

    private View buildContentView() {
        FrameLayout layout = new FrameLayout(getContext());
        TextView minText = ViewFactory.createTextView(getContext(), Color.WHITE, 14);
        minText.setText("0");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = UIConst.dp40;
        layout.addView(minText, params);
        TextView maxText = ViewFactory.createTextView(getContext(), Color.WHITE, 14);
        maxText.setText(String.valueOf(MAX_VOLUME));
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.rightMargin = UIConst.dp30;
        layout.addView(maxText, params);
        mSeekBar = new SeekBar(getContext());
        // The range is 0..200 and the default is the midpoint 100. The callback receives this raw
        // progress, so 100 is the starting value.
        mSeekBar.setMax(200);
        mSeekBar.setProgress(100);
        mSeekBar.setThumbTintList(ColorStateList.valueOf(UIConst.color_0091FF));
        mSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(UIConst.color_C2DCFF));
        mSeekBar.setProgressTintList(ColorStateList.valueOf(UIConst.color_0091FF));
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = UIConst.dp60;
        params.rightMargin = UIConst.dp60;
        layout.addView(mSeekBar, params);
        // Only onStopTrackingTouch reports, so one drag sends a single onVolumeChange, with the
        // value at release, no matter how many steps it passed through.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCallback.onVolumeChange(seekBar.getProgress());
            }
        });
        return layout;
    }

    /**
     * Requires buildContentView to have run, because mSeekBar is null before that. SeekBar clamps
     * values to 0..200. This call does not notify the callback, since the listener only reacts to
     * the end of a touch.
     */
    public void setVolume(int volume) {
        mSeekBar.setProgress(volume);
    }

    public interface IChangeMusicVolumeCallback {
        void onVolumeChange(int volume);
        void onCloseClick();
    }
}
