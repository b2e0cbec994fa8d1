/*
 * Styles the shared DPL tab layout for the short-video page. Every constructor runs init, which
 * sets inherited fields and setters for red-dot badges, bold 19dp titles, grey and white title
 * colors and a white 25dp indicator.
 */
package com.alibaba.wireless.video.shortvideo.tab;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabContainer;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

public class VideoTabLayout extends DPLTabLayout {

    public VideoTabLayout(Context context, AttributeSet attrs, int defStyleAttr, DPLTabContainer tabContainer) {
        super(context, attrs, defStyleAttr, tabContainer);
        init();
    }

    public VideoTabLayout(Context context) {
        super(context);
        init();
    }

    public VideoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 红点设置
        mTabRedDot = true;
        handleRedDot();
        redDotNoText = BitmapFactory.decodeResource(getResources(), R.mipmap.tab_hot_icon);

        // Tab title 字体大小
        mTabTextSize = DisplayUtil.dipToPixel(19);
        // Tab title 字体粗体
        mTabTextIsBold = true;
        // Tab text colors 文字颜色
        setTabTextColors(Color.parseColor("#CFCFCF"), 0xFFFFFFFF);
        // 下方滑动线 mSelectedIndicatorPaint 颜色
        setSelectedTabIndicatorColor(0xFFFFFFFF);
        // 下方滑动线 mSelectedIndicatorPaint 宽度
        setTabIndicatorWidth(DisplayUtil.dipToPixel(25));
        // Tab 的 margin
        setTabMargin(5, 5);
    }
}
