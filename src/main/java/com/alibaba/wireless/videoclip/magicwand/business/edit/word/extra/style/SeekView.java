/*
 * Builds the slider row of the word style panel: a SeekBar overlaid with a left label and a right
 * value text in one FrameLayout. Only the end of a drag is reported. onStopTrackingTouch sends the
 * final progress to the listener and then shows it as the right text. Callers set the label,
 * maximum and progress directly, and setSeekProgress neither updates the right text nor calls the
 * listener, since onProgressChanged is empty.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.style;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

/**
 * 第三栏，SeekBar
 */
class SeekView extends FrameLayout {
     interface ISeekChangeListener {
        void onSeekChanged(final int value);
    }

    private ISeekChangeListener mListener;

    private SeekBar mSeekBar;
    private TextView mTvLeft;
    private TextView mTvRight;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The listener must be non-null, because every drag end calls it.
     */
    SeekView(@NonNull Context context, @NonNull ISeekChangeListener listener) {
        super(context);
        mListener = listener;
        initView();
    }

    private void initView() {
        // The bar is added before the texts, so both labels draw above it wherever they overlap.
        initSeekBar();
        initLeftTextView();
        initRightTextView();
    }

    private void initSeekBar() {
        mSeekBar = new SeekBar(getContext());
        mSeekBar.setMinimumHeight(UIConst.dp20);

        // The dp36 left and dp20 right margins hold the bar back from the edges where the left
        // label and right value text sit.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp20);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = UIConst.dp20;
        lp.leftMargin = UIConst.dp36;
        addView(mSeekBar, lp);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Steps during a drag are ignored. A drag from 2 to 9 yields one call with 9, not one
            // call per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 仅在放手的时候调用一次回调
                mListener.onSeekChanged(seekBar.getProgress());
                // 设置右侧文案
                mTvRight.setText(String.valueOf(seekBar.getProgress()));
            }
        });
    }

    private void initLeftTextView() {
        mTvLeft = ViewFactory.createSingleTextView(getContext(), UIConst.color_737579, 14);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(mTvLeft, lp);
    }

    private void initRightTextView() {
        mTvRight = ViewFactory.createSingleTextView(getContext(), UIConst.color_737579, 14);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        addView(mTvRight, lp);
    }

    void setLeftText(int res) {
        mTvLeft.setText(res);
    }

    void setSeekMax(int max) {
        mSeekBar.setMax(max);
    }

    void setSeekProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

}
