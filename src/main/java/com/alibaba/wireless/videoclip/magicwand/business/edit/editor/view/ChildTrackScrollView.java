/*
 * Holds child clip bars inside a vertical ScrollView whose single child is a LinearLayout wrapping
 * one FrameLayout. The bars are placed in that FrameLayout by absolute margins derived from a row
 * index and start and end time ratios. Placement and pruning are posted to the view's message
 * queue, so they run after the current pass and use the measured width available then. After each
 * placement the view scrolls to the bottom.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.Collection;
import java.util.Map;

public class ChildTrackScrollView extends ScrollView {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Height of one row; rows are stacked with 8dp gaps.
     */
    private static final int CHILD_VIEW_HEIGHT = UIConst.dp36;
    private FrameLayout mFlScrollWrapper;

    public ChildTrackScrollView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The 8dp bottom padding leaves a gap below the last row.
        linearLayout.setPadding(0, 0, 0, UIConst.dp8);
        addView(linearLayout, -1, -1);
        mFlScrollWrapper = new FrameLayout(getContext());
        linearLayout.addView(mFlScrollWrapper, -1, -1);
    }

    public void layoutChildTrackView(ChildClipView childClipView, int row, float startRatio, float endRatio) {
        post(() -> {
            // The time span covers the handle-free width, and two handle widths are added back for
            // the bar's own handles.
            int width = (int) ((endRatio - startRatio) * getThumbCanvasWidth()) + SelectView.SLIDER_WIDTH * 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, CHILD_VIEW_HEIGHT);
            // Row 2 sits at 2×(36+8)+8 = 96dp from the top.
            layoutParams.topMargin = row * (CHILD_VIEW_HEIGHT + UIConst.dp8) + UIConst.dp8;
            layoutParams.leftMargin = (int) (startRatio * getThumbCanvasWidth());
            // A bar attached elsewhere is detached first, because a view can have only one parent;
            // a bar already here just takes the new params.
            if (childClipView.getParent() == null) {
                mFlScrollWrapper.addView(childClipView, layoutParams);
            } else if (childClipView.getParent() != mFlScrollWrapper) {
                ((ViewGroup) childClipView.getParent()).removeView(childClipView);
                mFlScrollWrapper.addView(childClipView, layoutParams);
            } else {
                childClipView.setLayoutParams(layoutParams);
            }
            startRefreshScrollView();
        });
    }

    private void startRefreshScrollView() {
        // Posted again, so the scroll to the bottom runs on a later turn of the message loop than
        // the placement.
        mFlScrollWrapper.post(() -> {
            fullScroll(View.FOCUS_DOWN);
        });
    }

    public void removeUnreferView(Map<String, ChildClipView> childClipViewMap) {
        // The map is read when the runnable runs, not when the method is called.
        post(() -> {
            Collection<ChildClipView> values = childClipViewMap.values();
            int childCount = mFlScrollWrapper.getChildCount();
            // iterate backwards so removals don't shift the children still to be checked
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = mFlScrollWrapper.getChildAt(i);
                // Each wrapper child that is not among the map's values is removed.
                if (!values.contains(childAt)) {
                    mFlScrollWrapper.removeView(childAt);
                }
            }
        });
    }

    @Override
    public void removeAllViews() {
        mFlScrollWrapper.removeAllViews();
    }

    private int getThumbCanvasWidth() {
        // Width of the time area between the two handle columns; before measurement it is
        // negative.
        return getMeasuredWidth() - SelectView.SLIDER_WIDTH * 2;
    }
}
