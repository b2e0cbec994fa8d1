/*
 * Draws a horizontal tab bar: titles lie on a bordered background, and a filled pill slides under
 * the selected one. Children sized from the view's width are added in post() callbacks, so the
 * width is read on a later message-loop pass rather than in the constructor, where it is still 0.
 * The pill takes 1/COUNT of the width, and each title takes an equal slice placed by its left
 * margin. A tap or setCurTab slides the pill to that slot, turns that title white and the rest
 * UIConst.color_FA393F, and reports the index. setCurTab takes effect only once the posted title
 * creation has filled mTitleView.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class BubbleNavView extends FrameLayout {
    private RoundRectView mRoundRectView;
    /**
     * COUNT sets the pill width and slide positions, independent of how many titles setTitles
     * receives.
     */
    private int COUNT = 3;
    private List<TextView> mTitleView = new ArrayList<>();
    private OnTabSelectedListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BubbleNavView(@NonNull Context context) {
        super(context);

        initView();
    }

    private void initView() {
        addBgView();
        // Deferred because the pill's width comes from getMeasuredWidth, which is 0 during
        // construction.
        post(() -> {
            addRoundRectView();
        });
    }

    private void addBgView() {
        View view = new View(getContext());
        view.setBackgroundResource(R.drawable.bubble_nav_border_bg);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void addRoundRectView() {
        mRoundRectView = new RoundRectView(getContext());
        // Added after the background, so it draws above it; titles posted by a later setTitles
        // call are added after it and draw on top.
        addView(mRoundRectView, getMeasuredWidth() / COUNT, LayoutParams.MATCH_PARENT);
    }

    private void callTitleViewClick(TextView v) {
        int tab = (int) v.getTag();

        // Example: width 900, tab 2, COUNT 3 gives 900*2*1.0/3 = 600.0, truncated to 600, the left
        // edge of the third slot; the 1.0 makes the division floating-point.
        int curX = (int) (getMeasuredWidth() * tab * 1.0 / COUNT);
        // Starting from getX() (left plus translation, with left at 0) makes the animation
        // continue from wherever the pill currently sits.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRoundRectView, View.TRANSLATION_X,
                mRoundRectView.getX(), curX);
        animator.setDuration(200);
        animator.start();

        for (int i = 0; i < mTitleView.size(); i++) {
            // Compares by reference, so only the tapped view turns white.
            mTitleView.get(i).setTextColor(v == mTitleView.get(i) ? Color.WHITE : UIConst.color_FA393F);
        }

        if (mListener != null) {
            mListener.onSelected(tab);
        }
    }

    private TextView createTextView() {
        return ViewFactory.createTextView(getContext(), UIConst.color_FA393F, 15);
    }

    public void setTitles(String[] titles) {
        if (titles == null || titles.length <= 0) {
            return;
        }

        post(() -> {
            for (int i = 0; i < titles.length; i++) {
                TextView textView = createTextView();
                textView.setTag(i);
                textView.setText(titles[i]);
                textView.setGravity(Gravity.CENTER);
                // Example: width 900 and 3 titles give each view 300px, with left margins 0, 300
                // and 600.
                LayoutParams layoutParams = new LayoutParams(getMeasuredWidth() / titles.length, LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = getMeasuredWidth() / titles.length * i;
                addView(textView, layoutParams);
                textView.setOnClickListener(v -> {
                    callTitleViewClick((TextView) v);
                });
                mTitleView.add(textView);
                // The first title starts white to match the pill's starting slot at 0.
                if (i == 0) {
                    textView.setTextColor(Color.WHITE);
                }
            }
        });
    }

    public void setCurTab(int index) {
        // Out-of-range indexes, including any made before the posted titles exist, are ignored.
        if (index >= 0 && index < mTitleView.size()) {
            callTitleViewClick(mTitleView.get(index));
        }
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private class RoundRectView extends View {
        private Paint mPaint = new Paint();

        public RoundRectView(Context context) {
            super(context);

            mPaint.setAntiAlias(true);
            mPaint.setColor(UIConst.color_FA393F);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // A corner radius of half the height, found by integer division, gives fully rounded
            // ends.
            canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                    getMeasuredHeight() / 2, getMeasuredHeight() / 2, mPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onSelected(int tab);
    }
}
