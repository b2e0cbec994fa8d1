/*
 * Builds one taoke section as a vertical LinearLayout with a CommonItemTitle above a
 * TaokeItemContent grid. Both children are created once in the constructor and share the same
 * ITabChangeActionByCid callback. render hands one HomeModule to both, so the view can be reused
 * for new data without rebuilding children.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.taoke;

import android.content.Context;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.business.main.home.item.CommonItemTitle;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class TaokeItem extends LinearLayout {
    private CommonItemTitle mItemTitle;
    private TaokeItemContent mItemContent;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TaokeItem(Context context, ITabChangeActionByCid callback) {
        super(context);
        initView(callback);
    }

    /**
     * Title renders before content. Both read the same module, so one call shows a single module's
     * heading and cards.
     */
    public void render(HomeConfigResponseData.HomeModule module) {
        mItemTitle.render(module);
        mItemContent.render(module);
    }

    private void initView(ITabChangeActionByCid callback) {
        // Children stack in the order they are added, so initTitle must run before initContent to
        // place the title on top.
        setOrientation(VERTICAL);
        initTitle(callback);
        initContent(callback);
    }

    private void initTitle(ITabChangeActionByCid callback) {
        mItemTitle = new CommonItemTitle(getContext(), callback);
        addView(mItemTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initContent(ITabChangeActionByCid callback) {
        mItemContent = new TaokeItemContent(getContext(), callback);
        addView(mItemContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
