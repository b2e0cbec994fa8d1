/*
 * Turns a list of material category beans into pager pages: each bean's name becomes a tab title,
 * and each page is backed by a ShootClassifyPresenter built for the entry at that position in
 * getTitleList(). The list given to the constructor is handed straight to TitleListPagerAdapter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify.ShootClassifyPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

class MainShootPagerAdapter extends TitleListPagerAdapter<MaterialCategoryBean, BasePresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainShootPagerAdapter(List<MaterialCategoryBean> data) {
        super(data);
    }

    @Override
    protected String getTitleFromData(MaterialCategoryBean materialCategoryBean) {
        return materialCategoryBean.getName();
    }

    @Override
    protected BasePresenter createPresenter(Context context, int position) {
        // A new presenter is created on each call from the entry at the same index of
        // getTitleList(), so position must lie within that list.
        return new ShootClassifyPresenter(context, getTitleList().get(position));
    }
}
