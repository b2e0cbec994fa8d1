/*
 * Builds one taoke card as a vertical LinearLayout: a center-cropped cover image directly above a
 * fixed-height, centered title on a color_232323 background. render fills both from a
 * HomeCardItem. TaokeItemContent uses the public size constants to space the grid, so the
 * children's sizes and the grid placement change together.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.taoke;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;

class TaokeSubItem extends LinearLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static final int ITEM_GAP = UIConst.dp8;
    /**
     * Two columns share the screen width minus a dp12 margin on each side and one gap. With a 1080
     * px screen, dp12 of 36 and dp8 of 24, this gives (1080 - 72 - 24) / 2 = 492. The cover height
     * is then 492 * 95 / 168 = 278 after truncation.
     */
    public static final int ITEM_WIDTH = (DensityUtil.getScreenWidth() - UIConst.dp12 * 2 - ITEM_GAP) / 2;
    public static final int ITEM_COVER_HEIGHT = ITEM_WIDTH * 95 / 168;
    public static final int ITEM_TITLE_HEIGHT = UIConst.dp36;

    private RoundedImageView mCoverImg;
    private TextView mTitle;

    TaokeSubItem(Context context) {
        super(context);
        initView();
    }

    void render(HomeConfigResponseData.HomeCardItem item) {
        mTitle.setText(item.title);
        ImageSupport.setImageUrl(mCoverImg, item.pic);
    }

    private void initView() {
        setOrientation(VERTICAL);
        initCover();
        initTitle();
    }

    private void initCover() {
        mCoverImg = new RoundedImageView(getContext());
        mCoverImg.setCornerRadius(UIConst.dp8, UIConst.dp8, 0, 0);
        mCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverImg, ITEM_WIDTH, ITEM_COVER_HEIGHT);
    }

    private void initTitle() {
        mTitle = new TextView(getContext());
        mTitle.setBackground(DrawableBgUtil.getFullRectBg(UIConst.color_232323,
                new float[] { 0, 0, 0, 0, UIConst.dp8, UIConst.dp8, UIConst.dp8, UIConst.dp8 } ));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(13);
        mTitle.setTextColor(Color.WHITE);
        // Cover and title are added with no margins, so the card's height is exactly
        // ITEM_COVER_HEIGHT + ITEM_TITLE_HEIGHT. TaokeItemContent uses this sum as its row pitch.
        addView(mTitle, ITEM_WIDTH, ITEM_TITLE_HEIGHT);
    }
}
