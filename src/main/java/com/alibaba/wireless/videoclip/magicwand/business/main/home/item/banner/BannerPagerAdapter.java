/*
 * Pager adapter that turns each card of one home module into a full-size ImageView page showing
 * the card's picture. Tapping a page records a click stat and then hands the card's action to
 * HomeConfigAction, together with the module id, the card id and the callback from construction.
 * addData swaps the module; while none is set, the adapter reports zero pages.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.taobao.taopai.embed.ImageSupport;

import java.util.HashMap;
import java.util.Map;

class BannerPagerAdapter extends PagerAdapter {

    /**
     * Null until addData runs; getCount, instantiateItem and statClick read it.
     */
    private HomeConfigResponseData.HomeModule mModule;

    private final ITabChangeActionByCid mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BannerPagerAdapter(ITabChangeActionByCid callBack) {
        mCallBack = callBack;
    }

    void addData(HomeConfigResponseData.HomeModule module) {
        mModule = module;
        // Notifies the pager, which queries getCount again and rebuilds its pages.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mModule == null ? 0 : mModule.cardList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages belong to the module they were created from, so rebuild them on every change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the ImageView itself, so comparing by identity is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The color_181818 background shows wherever the image does not cover, such as before it
        // loads.
        imageView.setBackgroundColor(UIConst.color_181818);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageSupport.setImageUrl(imageView, mModule.cardList.get(position).pic);
        // The listener reads mModule at click time, not when the page was built, and position
        // indexes that current module.
        imageView.setOnClickListener(v -> {
            statClick();
            HomeConfigAction.handleAction(container.getContext(), mModule.moduleId, mModule.cardList.get(position).cardId, mModule.cardList.get(position).action, mCallBack);
        });
        // The pager does not add the view itself, so the adapter must add it to the container
        // here.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void statClick() {
        Map<String, String> info = new HashMap<>();
        // Only the module id is reported; the stat does not say which card was clicked.
        info.put("operating_id", String.valueOf(mModule.moduleId));
        UTHelper.statControlClick("operating", info);
    }

}
