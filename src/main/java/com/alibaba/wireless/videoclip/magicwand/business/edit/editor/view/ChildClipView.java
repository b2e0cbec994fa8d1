/*
 * Shows one clip as a coloured bar with a title and a SelectView overlay of drag handles, and
 * reports clicks and handle drags under the id set by setClipId. Each drag callback works out a
 * new left margin and width from this view's own layout params, which requires a FrameLayout
 * parent. It then asks the IClipViewDragListener to accept the change. Only when the listener
 * returns true is the new geometry applied, so the listener decides every resize.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

public class ChildClipView extends FrameLayout implements SelectView.ISliderDragListener {
    private TextView mTvTitle;
    private View bgView;
    private EditorTrackCoverEditView.OnViewCallback mViewCallback;
    private IClipViewDragListener mClipViewDragListener;
    private String mClipId;
    private SelectView mSelectView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ChildClipView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        initBgView();
        initTextView();
        initSelectView();
        setOnClickListener(v -> {
            if (mViewCallback != null) {
                mViewCallback.onChildClipClick(mClipId);
            }
        });
    }

    private void initSelectView() {
        // Added last so the handles draw above the background and title; setSelected shows or
        // hides this layer.
        mSelectView = new SelectView(getContext(), this);
        addView(mSelectView, -1, -1);
    }

    private void initBgView() {
        bgView = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        // Insets the coloured bar by one handle width plus 1dp on each side, so it sits between
        // the two drag handles.
        layoutParams.rightMargin = layoutParams.leftMargin =SelectView.SLIDER_WIDTH + UIConst.dp1;
        layoutParams.gravity = Gravity.CENTER;
        addView(bgView, layoutParams);
    }

    /**
     * Centred vertically and inset 22dp from both sides; at most two lines of 10sp white text.
     */
    public void initTextView() {
        mTvTitle = new TextView(getContext());
        mTvTitle.setMaxLines(2);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(10);
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.rightMargin = layoutParams.leftMargin = UIConst.dp22;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(mTvTitle, layoutParams);
    }

    public void setClipId(String clipId) {
        mClipId = clipId;
    }

    public void setTrackTitle(String title) {
        // Line breaks are removed so the two-line limit is filled only by wrapping; null or empty
        // titles go to setText unchanged.
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("\n", "");
        }
        mTvTitle.setText(title);
    }

    public void setColor(int color) {
        bgView.setBackground(DrawableBgUtil.getFullRectBg(color, UIConst.dp3));
    }

    @Override
    public void setSelected(boolean selected) {
        mSelectView.setVisibility(selected ? VISIBLE: GONE);
    }

    @Override
    public void onLeftDrag(float deltaX) {
        if (mClipViewDragListener == null) {
            return;
        }
        // The cast is FrameLayout.LayoutParams, so this view must live in a FrameLayout.
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        int newLeftMargin = layoutParams.leftMargin;
        int newWidth = layoutParams.width;
        int offsetX = (int) deltaX;
        // A positive delta grows the bar leftwards while the right edge stays put: left 100, width
        // 200, delta 30 gives left 70, width 230.
        newLeftMargin = newLeftMargin - offsetX;
        if (newLeftMargin >= 0) {
            newWidth = newWidth + offsetX;
        } else {
            // Past the parent's left edge the growth is trimmed by the overshoot: left 20, delta
            // 30 gives margin -10, so width becomes 200+30-10=220 at left 0, keeping the right
            // edge at 220.
            newWidth = newWidth + offsetX + newLeftMargin;
            newLeftMargin = 0;
        }

        // Narrower than two handles would leave a negative content width, so the drag is ignored.
        if (newWidth < SelectView.SLIDER_WIDTH * 2) {
            return;
        }
        // The listener gets the content width without both handles, and the layout only changes if
        // it returns true.
        boolean changeResult = mClipViewDragListener.onClipViewDragChange(mClipId, newLeftMargin, newWidth - SelectView.SLIDER_WIDTH * 2);
        if (changeResult) {
            layoutParams.leftMargin = newLeftMargin;
            layoutParams.width = newWidth;
            setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    @Override
    public void onRightDrag(float deltaX) {
        if (mClipViewDragListener == null) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int newWidth = layoutParams.width;
        int offsetX = (int) deltaX;
        newWidth = newWidth + offsetX;
        // Unlike a left drag, a too-small width is raised to four handle widths instead of being
        // rejected.
        if (newWidth < SelectView.SLIDER_WIDTH * 4) {
            newWidth = SelectView.SLIDER_WIDTH * 4;
        }
        int maxWidth = ((ViewGroup) getParent()).getMeasuredWidth();
        // Before the parent has been measured there is no bound to clamp against, so the drag is
        // dropped.
        if (maxWidth <= 0) {
            return;
        }
        // Keeps the right edge inside the parent: parent 1000, left 700, width 200, delta 150
        // gives 350, which is clamped to 300.
        if (leftMargin + newWidth > maxWidth) {
            newWidth = maxWidth - leftMargin;
        }

        boolean changeResult = mClipViewDragListener.onClipViewDragChange(mClipId, leftMargin, newWidth - SelectView.SLIDER_WIDTH * 2);
        if (changeResult) {
            layoutParams.leftMargin = leftMargin;
            layoutParams.width = newWidth;
            setLayoutParams(layoutParams);
            requestLayout();
        } else {
            Log.d("ChildTrackView", "onClipViewDragChange false");
        }
    }

    public void setViewCallback(EditorTrackCoverEditView.OnViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }


    public void setClipViewDragListener(IClipViewDragListener clipViewDragListener) {
        mClipViewDragListener = clipViewDragListener;
    }

    public interface IClipViewDragListener {
        /**
         * Returns whether the proposed left margin and content width, both in pixels, are accepted
         * and should be applied.
         */
        boolean onClipViewDragChange(String clipId, int left, int width);
    }
}
