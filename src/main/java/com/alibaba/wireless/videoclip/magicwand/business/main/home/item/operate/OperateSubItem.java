/*
 * Builds one operate card as a vertical LinearLayout: a rounded, center-cropped cover image above
 * a one-line white title. render fills both from a HomeCardItem. OperateItemContent also uses the
 * public size constants to place the cards, so changing them moves the grid too.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.operate;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;

class OperateSubItem extends LinearLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final int ITEM_GAP = UIConst.dp9;
    /**
     * Three columns share the screen width minus a dp12 margin on each side and two gaps. With a
     * 1080 px screen, dp12 of 36 and dp9 of 27, this gives (1080 - 72 - 54) / 3 = 318. Multiplying
     * before dividing makes ITEM_HEIGHT 318 * 193 / 109 = 563 after truncation.
     */
    public static final int ITEM_WIDTH = (DensityUtil.getScreenWidth() - UIConst.dp12 * 2 - ITEM_GAP * 2) / 3;
    public static final int ITEM_HEIGHT = ITEM_WIDTH * 193 / 109;

    private RoundedImageView mCoverImg;
    private TextView mTitle;

    OperateSubItem(Context context) {
        super(context);
        initView();
    }

    void render(HomeConfigResponseData.HomeCardItem item) {
        ImageSupport.setImageUrl(mCoverImg, item.pic);
        mTitle.setText(item.title);
    }

    private void initView() {
        setOrientation(VERTICAL);
        initCover();
        initTitle();
    }

    private void initCover() {
        mCoverImg = new RoundedImageView(getContext());
        mCoverImg.setCornerRadius(UIConst.dp4);
        mCoverImg.setBackgroundColor(UIConst.color_181818);
        mCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams lp = new LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
        addView(mCoverImg, lp);
    }

    private void initTitle() {
        mTitle = new TextView(getContext());
        mTitle.setTextSize(12);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine();
        // A single line with an end ellipsis keeps the title one line high whatever its length.
        // This matches the fixed dp28 below each cover in OperateItemContent's row spacing.
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = UIConst.dp3;
        addView(mTitle, lp);
    }
}
