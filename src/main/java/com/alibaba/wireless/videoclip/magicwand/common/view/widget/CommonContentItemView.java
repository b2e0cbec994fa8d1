/*
 * Builds a vertical grid item: a rounded, centre-cropped cover image above a single-line bold
 * white name, with the data binding left to subclasses through render. The constructor calls
 * initView, which adds the cover first and the name second, so the cover always sits above the
 * name. Subclasses may override getRatio to change the cover height. getRatio is read while the
 * base constructor runs, before any subclass field initializers, so an override must not depend on
 * subclass fields.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;

import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp12;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp6;
import static com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst.dp8;

public abstract class CommonContentItemView<T> extends LinearLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Two items share the screen width with three 12dp gaps: both outer edges and the gap between
     * them. For example, a 1080px screen where dp12 is 36px gives (1080 - 108) / 2 = 486px per
     * item.
     */
    protected static final int ITEM_WIDTH = (DensityUtil.getScreenWidth() - dp12 * 3) / 2;

    protected RoundedImageView mCoverImage;
    protected TextView mName;

    public CommonContentItemView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        setOrientation(VERTICAL);
        initCover();
        initName();
    }

    protected float getRatio() {
        return TemplateRatio.getRatio(0);
    }

    private void initCover() {
        mCoverImage = new RoundedImageView(getContext());
        mCoverImage.setCornerRadius(dp6);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is the width divided by the ratio, truncated to int. For example, a width of 486
        // and a ratio of 0.75 give a 648px-tall cover, and a ratio above 1 makes the cover shorter
        // than it is wide.
        addView(mCoverImage, ITEM_WIDTH, (int) (ITEM_WIDTH / getRatio()));
    }

    private void initName() {
        mName = new TextView(getContext());
        // Without a unit, the size is in sp, so it follows the user's font scale.
        mName.setTextSize(13);
        mName.setTypeface(Typeface.DEFAULT_BOLD);
        mName.setTextColor(Color.WHITE);
        mName.setSingleLine();
        mName.setEllipsize(TextUtils.TruncateAt.END);

        LayoutParams nameLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        nameLayoutParams.topMargin = dp8;
        addView(mName, nameLayoutParams);
    }

    /**
     * Subclasses fill mCoverImage and mName from the given item here; the view itself holds no
     * data between calls.
     */
    public abstract void render(T data, int index);
}
