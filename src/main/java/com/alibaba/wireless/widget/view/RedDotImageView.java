/*
 * Icon with a count badge. It inflates one of two layouts, chosen by AppUtil.isCyb(), and finds an
 * ImageView and a RedDot in it by id. Every method forwards to one of those two children, and each
 * background style is paired with a number color. Both layouts must contain both ids, or later
 * calls fail on null.
 */
package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

public class RedDotImageView extends LinearLayout {
    private RedDot redDot;
    private ImageView imageView;

    /**
     * Only the attribute constructor exists, so this view is created from XML or with explicit
     * attrs.
     */
    public RedDotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppUtil.isCyb()) {
            inflate(context, R.layout.wave_red_dot_imageview_cyb, this);
        } else {
            inflate(context, R.layout.wave_red_dot_imageview, this);
        }
        initViews();
    }

    private void initViews() {
        imageView = (ImageView) findViewById(R.id.ww_red_dot_imageview);
        redDot = (RedDot) findViewById(R.id.ww_red_dot_textview_red_dot);
    }

    public void setNumColor(int numColor){
        redDot.setNumColor(numColor);
    }

    public void setImageResource(int imageResID){
        imageView.setImageResource(imageResID);
    }

    /**
     * Red background with white digits; the method below sets the reverse pairing, white
     * background with red digits.
     */
    public void setWhiteNumRedBackgroud(){
        redDot.setRedBackground();
        setNumColor(Color.WHITE);
    }
    public void setBlackNumWhiteBackgroud(){
        redDot.setWhiteBackground();
        setNumColor(Color.RED);
    }

    public void setDotVisibility(int visibility) {
        // Hides or shows the whole badge, whichever form setNum last chose.
        redDot.setVisibility(visibility);
    }

    /**
     * 显示加红点效果
     * @param num           红点数字
     * @param show          是否显示红点
     */
    public void setUnReadNum(int num, boolean show) {
        redDot.setNum(num, show);
    }

}
