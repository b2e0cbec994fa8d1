/*
 * Vertical stack of a CommonItemTitle header above an auto-rotating BannerContent, both sharing
 * the callback given at construction. render passes the same module to both, so the header text
 * and the "more" link match the banner pages.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.business.main.home.item.CommonItemTitle;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class BannerItem extends LinearLayout {

    private CommonItemTitle mItemTitle;
    private BannerContent mItemContent;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BannerItem(Context context, ITabChangeActionByCid callBack) {
        super(context);
        // Builds the children once; render can then be called with each new module.
        initView(callBack);
    }

    public void render(HomeConfigResponseData.HomeModule module) {
        mItemTitle.render(module);
        mItemContent.render(module);
    }

    private void initView(ITabChangeActionByCid callBack) {
        // Vertical orientation puts the title above the content, in the order they are added.
        setOrientation(VERTICAL);
        initTitle(callBack);
        initContent(callBack);
    }

    private void initTitle(ITabChangeActionByCid callBack) {
        mItemTitle = new CommonItemTitle(getContext(), callBack);
        addView(mItemTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initContent(ITabChangeActionByCid callBack) {
        mItemContent = new BannerContent(getContext(), callBack);
        // The width fills the row; the height wraps the pager plus its margins.
        addView(mItemContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
