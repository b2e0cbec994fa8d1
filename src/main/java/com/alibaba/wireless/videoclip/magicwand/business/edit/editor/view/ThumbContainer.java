/*
 * Stacks the thumbnail strip, a hidden trim frame and split markers in one FrameLayout, with later
 * children drawn on top. Thumb updates pass straight through to ThumbView. showSelectSlider moves
 * and resizes the trim frame, and hideSelectSlider hides it again. Split markers are added at a
 * given left margin; clicking one tints it alone and reports its name to the callback, which also
 * receives thumb taps.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;

import java.util.List;

/**
 * thumb container
 * 一个 {@link ThumbView} 加 一个 {@link SelectView}
 */
public class ThumbContainer extends FrameLayout {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private ThumbView mThumbView;
    private SelectView mSelectView;
    private OnThumbContainerCallback mCallback;

    public ThumbContainer(Context context, OnThumbContainerCallback thumbContainerCallback) {
        super(context);

        mCallback = thumbContainerCallback;

        initView();
    }

    private void initView() {
        addThumbView();
        addSelectView();
    }

    private void addThumbView() {
        mThumbView = new ThumbView(getContext(), mCallback);
        // The strip spans the full width less SLIDER_WIDTH on the right. ThumbView starts its
        // first thumb at SLIDER_WIDTH, so both sides match the handle width.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ThumbView.THUMB_HEIGHT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = SelectView.SLIDER_WIDTH;
        addView(mThumbView, layoutParams);
    }

    private void addSelectView() {
        mSelectView = new SelectView(getContext());
        // Starts at zero width and GONE; showSelectSlider sets the real size.
        LayoutParams layoutParams = new LayoutParams(0, ThumbView.THUMB_HEIGHT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mSelectView, layoutParams);
        mSelectView.setVisibility(GONE);
    }

    public void drawThumbBitmap(Thumb thumb) {
        mThumbView.drawThumbBitmap(thumb);
    }

    public void refreshThumbBitmaps(List<Thumb> thumbs) {
        mThumbView.refreshThumbBitmaps(thumbs);
    }

    public void addSplitSlider(final String splitSliderName, boolean hasTransition, int leftMargin) {
        final SplitSliderView splitSliderView = new SplitSliderView(getContext());
        splitSliderView.setHasTransition(hasTransition);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(SplitSliderView.SPLITSLIDER_WIDTH, LayoutParams.MATCH_PARENT);
        // leftMargin places the marker's left edge, so its centre line lies at leftMargin +
        // SPLITSLIDER_WIDTH / 2.
        layoutParams.leftMargin = leftMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(splitSliderView, layoutParams);
        // Each marker captures its own name, which is what the callback receives. The selection
        // tint is applied before the callback runs.
        splitSliderView.setOnClickListener(v -> {
            setCurSplitSliderSelected(splitSliderView);
            if (mCallback != null) {
                mCallback.onSplitSliderClick(splitSliderName);
            }
        });
    }

    public void removeAllSplitSlider() {
        // Iterates from the end so removing a child does not shift the indices still to be
        // visited.
        for (int i = getChildCount() - 1 ; i >= 0 ; i--) {
            if (getChildAt(i) instanceof SplitSliderView) {
                removeViewAt(i);
            }
        }
    }

    private void setCurSplitSliderSelected(SplitSliderView splitSliderView) {
        for (int i = getChildCount() - 1 ; i >= 0 ; i--) {
            View view = getChildAt(i);
            // Compares by reference, so only the clicked marker is tinted and every other marker
            // is cleared.
            if (view instanceof SplitSliderView) {
                ((SplitSliderView) view).setSelected(view == splitSliderView);
            }
        }
    }

    public void showSelectSlider(int leftMargin, int width) {
        LayoutParams layoutParams = (FrameLayout.LayoutParams) mSelectView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        // Two handle widths are added so the outline between the handles spans exactly width. For
        // example, leftMargin 110 puts the outline's left edge at 110 + SLIDER_WIDTH, which lines
        // up with strip offset 110 because ThumbView draws from SLIDER_WIDTH.
        layoutParams.width = width + SelectView.SLIDER_WIDTH * 2;
        mSelectView.setLayoutParams(layoutParams);
        mSelectView.setVisibility(VISIBLE);
    }

    public void hideSelectSlider() {
        mSelectView.setVisibility(GONE);
    }

    public interface OnThumbContainerCallback extends ThumbView.OnTouchClickListener{

        void onSplitSliderClick(String splitSliderName);
    }
}
