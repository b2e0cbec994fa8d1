/*
 * Builds one operate section as a vertical LinearLayout with a CommonItemTitle above an
 * OperateItemContent grid. Both children are created once in the constructor and share the same
 * ITabChangeActionByCid callback. render hands a single HomeModule to both, so the view can be
 * reused across modules without rebuilding children.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.operate;

import android.content.Context;
import android.widget.LinearLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.business.main.home.item.CommonItemTitle;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class OperateItem extends LinearLayout {
    private CommonItemTitle mOperateItemTitle;
    private OperateItemContent mOperateItemContent;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public OperateItem(Context context, ITabChangeActionByCid callback) {
        super(context);
        initView(callback);
    }

    /**
     * Title renders before content. Both read the same module, so the heading and the cards shown
     * by one call come from one module.
     */
    public void render(HomeConfigResponseData.HomeModule module) {
        mOperateItemTitle.render(module);
        mOperateItemContent.render(module);
    }

    private void initView(ITabChangeActionByCid callback) {
        // Children stack in the order they are added, so initTitle must run before initContent for
        // the title to sit on top.
        setOrientation(VERTICAL);
        initTitle(callback);
        initContent(callback);
    }

    private void initTitle(ITabChangeActionByCid callback) {
        mOperateItemTitle = new CommonItemTitle(getContext(), callback);
        addView(mOperateItemTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initContent(ITabChangeActionByCid callback) {
        mOperateItemContent = new OperateItemContent(getContext(), callback);
        addView(mOperateItemContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
