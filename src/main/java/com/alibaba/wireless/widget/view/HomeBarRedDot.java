/*
 * Badge widget that stacks several images and a count label in one frame and shows one badge form
 * for a given number. setNum hides every child first, then shows one of these: a small dot, a
 * one-digit background with the number, a two-digit background with the number, a "99+" label, or
 * a separate overflow image. Each call therefore replaces the previous state. The image setters
 * only swap the drawables behind those forms and leave visibility alone. The orange point has its
 * own setter and getter, but setNum and clearAll also hide it.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class HomeBarRedDot extends FrameLayout {
    /**
     * Child views looked up by id in initView; every public method dereferences them, so the
     * inflated layout must contain each id.
     */
    private ImageView redDotSmall;
    private ImageView redDotBig1;
    private ImageView redDotBig2;
    private ImageView redDotMore;
    private TextView redDotNum;
    private boolean useIcon;

    /**
     * Separate marker whose visibility is set directly through setOrangePointVisable, and which
     * setNum and clearAll also hide.
     */
    private ImageView orangePoint;

    public HomeBarRedDot(Context context) {
        super(context);
        initView(context);
    }

    public HomeBarRedDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeBarRedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the children to this FrameLayout, so the lookups
     * below run on this view. Every constructor calls it, so the fields are set before any setter.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_red_dot_home_bar, this);
        redDotSmall = (ImageView) view.findViewById(R.id.red_dot_small);
        redDotBig1 = (ImageView) view.findViewById(R.id.red_dot_big1);
        redDotBig2 = (ImageView) view.findViewById(R.id.red_dot_big2);
        redDotMore = (ImageView) view.findViewById(R.id.red_dot_more);
        redDotNum = (TextView) view.findViewById(R.id.red_dot_num);
        orangePoint = (ImageView) view.findViewById(R.id.orange_point);
    }

    /**
     * 显示加红点效果
     *
     * @param num  红点数字
     * @param show 是否显示红点
     */
    public void setNum(int num, boolean show) {
        // Passes forceShowNum as false, so counts of 100 or more show the overflow image instead
        // of text.
        setNum(num, show, false);
    }

    /**
     * 显示加红点效果
     *
     * @param num          红点数字
     * @param show         是否显示红点
     * @param forceShowNum 置true的时候，数字大于99，显示99+， 否则显示更多图标
     */
    public void setNum(int num, boolean show, boolean forceShowNum) {
        //全部隐藏
        redDotSmall.setVisibility(View.GONE);
        redDotBig1.setVisibility(View.GONE);
        redDotBig2.setVisibility(View.GONE);
        orangePoint.setVisibility(View.GONE);
        redDotNum.setVisibility(View.GONE);
        redDotMore.setVisibility(View.GONE);

        // Traces: 7 shows big1 with "7"; 42 shows big2 with "42"; 150 shows big2 with "99+" when
        // forced, otherwise the more image. With show false, or a count of zero or less, the else
        // branch runs.
        if (show && num > 0) {
            if (num < 10) {
                redDotBig1.setVisibility(View.VISIBLE);
                redDotNum.setVisibility(View.VISIBLE);
                redDotNum.setText("" + num);
            } else if (num < 100) {
                redDotBig2.setVisibility(View.VISIBLE);
                redDotNum.setVisibility(View.VISIBLE);
                redDotNum.setText("" + num);
            } else {
                if (forceShowNum) {
                    redDotBig2.setVisibility(View.VISIBLE);
                    redDotNum.setVisibility(View.VISIBLE);
                    redDotNum.setText("99+");
                } else {
                    // The label is emptied even though it stays hidden, so a later change to its
                    // visibility alone cannot reveal an earlier count.
                    redDotNum.setText("");
                    redDotMore.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With show false, a positive count still gets the plain small dot; zero or a negative
            // count leaves every child hidden.
            if (num > 0) {
                redDotSmall.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置红点显示文字大小
     */
    public void setNumSize(int size) {
        // TextView.setTextSize(float) uses sp, so the int is taken as scaled pixels.
        redDotNum.setTextSize(size);
    }

    /**
     * 设置图片 默认的小红点
     */
    public void setSmallRedDot(int resourceID) {
        // Ids of zero or below are ignored and the layout's drawable is kept; the two setters
        // below follow the same rule.
        if (resourceID > 0)
            this.redDotSmall.setImageResource(resourceID);
    }

    /**
     * 设置图片 默认的大红点
     */
    public void setBig1RedDot(int resourceID) {
        if (resourceID > 0)
            this.redDotBig1.setImageResource(resourceID);
    }

    /**
     * 设置图片 默认的大红点
     */
    public void setBig2RedDot(int resourceID) {
        if (resourceID > 0)
            this.redDotBig2.setImageResource(resourceID);
    }

    /**
     * 红点图片
     */
    public void setRedDotDrawable(Drawable drawable) {
        // Shows big1 with the drawable and leaves the other children and the label as they were.
        redDotBig1.setVisibility(VISIBLE);
        redDotBig1.setImageDrawable(drawable);

    }

    /**
     * 设置红点的文字颜色
     */
    public void setNumColor(int numColor) {
        redDotNum.setTextColor(numColor);
    }

    /**
     * 设置橙色点是否显示
     */
    public void setOrangePointVisable(int vis) {
        // The value is passed through unchanged, so callers supply View.VISIBLE, INVISIBLE or
        // GONE.
        orangePoint.setVisibility(vis);
    }

    /**
     * 获取橙色点的可见性 实际用来判断是否显示了
     */
    public int getOrangePointVisable() {
        // Returns the raw constant; compare it with View.VISIBLE to know whether the point is
        // shown.
        return orangePoint.getVisibility();
    }

    //清空所有图标
    public void clearAll() {
        // Same hiding sequence that begins setNum; text and drawables stay as they are.
        redDotSmall.setVisibility(View.GONE);
        redDotBig1.setVisibility(View.GONE);
        redDotBig2.setVisibility(View.GONE);
        orangePoint.setVisibility(View.GONE);
        redDotNum.setVisibility(View.GONE);
        redDotMore.setVisibility(View.GONE);
    }

    /**
     * 设置是否使用图标
     */
    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }
}
