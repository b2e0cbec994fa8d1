/*
 * Badge widget with a small dot, one- and two-digit backgrounds, a count label and an orange
 * point, inflated from its own layout. Both count methods hide every child first and then show one
 * form, so calls replace each other instead of combining. setNum honors a show flag and puts a
 * "···" label on counts of 100 or more. setNumUnlimited has no flag and shows "99+" at a smaller
 * text size. The background setters switch the three images between a red and a white drawable
 * set.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class RedDot extends FrameLayout {

    private ImageView redDotSmall;
    private ImageView redDotBig1;
    private ImageView redDotBig2;
    private TextView redDotNum;

    private ImageView orangePoint;

    public RedDot(Context context) {
        super(context);
        initView(context);
    }

    public RedDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this as the root so the children attach to this FrameLayout; every constructor
     * calls it before any setter can run.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_red_dot, this);
        redDotSmall = (ImageView) view.findViewById(R.id.red_dot_small);
        redDotBig1 = (ImageView) view.findViewById(R.id.red_dot_big1);
        redDotBig2 = (ImageView) view.findViewById(R.id.red_dot_big2);
        redDotNum = (TextView) view.findViewById(R.id.red_dot_num);
        orangePoint = (ImageView) view.findViewById(R.id.orange_point);

    }

    /**
     * Traces: 5 shows big1 with "5"; 37 shows big2 with "37"; 250 shows big2 with "···". With show
     * false, a positive count shows only the small dot, and a count of zero or less hides
     * everything.
     */
    public void setNum(int num, boolean show) {

        redDotSmall.setVisibility(View.GONE);
        redDotBig1.setVisibility(View.GONE);
        redDotBig2.setVisibility(View.GONE);
        orangePoint.setVisibility(View.GONE);
        redDotNum.setVisibility(View.GONE);

        if (show && num > 0) {
            if (num < 10) {
                redDotBig1.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                redDotNum.setText(String.valueOf(num));
            } else if (num < 100) {
                redDotBig2.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                redDotNum.setText(String.valueOf(num));
            } else {
                redDotBig2.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                redDotNum.setText("···");
            }
        } else {
            if (num > 0) {
                redDotSmall.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 红点显示数量99+
     *
     * @param num 红点数字
     */
    public void setNumUnlimited(int num) {
        // Unlike setNum, there is no show flag and no small-dot fallback, so a count of zero or
        // below leaves the view empty.
        redDotSmall.setVisibility(View.GONE);
        redDotBig1.setVisibility(View.GONE);
        redDotBig2.setVisibility(View.GONE);
        orangePoint.setVisibility(View.GONE);
        redDotNum.setVisibility(View.GONE);
        if (num > 0) {
            if (num < 10) {
                redDotBig1.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                redDotNum.setText("" + num);
            } else if (num < 100) {
                redDotBig2.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                redDotNum.setText("" + num);
            } else {
                redDotBig2.setVisibility(VISIBLE);
                redDotNum.setVisibility(VISIBLE);
                // The size is set only in this branch and is never reset in the others, so the
                // label keeps 11sp for later counts until setNumSize changes it.
                redDotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                redDotNum.setText("99+");
            }
        }
    }

    /**
     * 设置红点显示文字大小
     */
    public void setNumSize(int size) {
        redDotNum.setTextSize(size);
    }

    /**
     * 设置红点背景-白色
     */
    public void setWhiteBackground() {
        // Swaps all three backgrounds at once; visibility and the label text are unchanged.
        this.redDotSmall.setImageResource(R.drawable.wave_dot_notext_white);
        this.redDotBig1.setImageResource(R.drawable.wave_dot_text1_white);
        this.redDotBig2.setImageResource(R.drawable.wave_dot_text2_white);
    }

    /**
     * 设置红点背景-红色
     */
    public void setRedBackground() {
        // Restores the red drawable set, the counterpart of setWhiteBackground.
        this.redDotSmall.setImageResource(R.drawable.wave_dot_notext);
        this.redDotBig1.setImageResource(R.drawable.wave_dot_text1);
        this.redDotBig2.setImageResource(R.drawable.wave_dot_text2);
    }

    /**
     * 设置图片 默认的小红点
     */
    public void setSmallRedDot(int resourceID) {
        // Ids of zero or below are ignored and the current drawable is kept; the two setters below
        // do the same.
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
        // Shows big1 with the given drawable and leaves the other children and the label as they
        // were.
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
        // Takes a View visibility constant as is; setNum and clearAll hide the point again.
        orangePoint.setVisibility(vis);
    }

    /**
     * 获取橙色点的可见性 实际用来判断是否显示了
     */
    public int getOrangePointVisable() {
        return orangePoint.getVisibility();
    }


    //清空所有图标
    public void clearAll() {
        // Same hiding sequence that begins both count methods; text and drawables are untouched.
        redDotSmall.setVisibility(View.GONE);
        redDotBig1.setVisibility(View.GONE);
        redDotBig2.setVisibility(View.GONE);
        orangePoint.setVisibility(View.GONE);
        redDotNum.setVisibility(View.GONE);
    }

}
