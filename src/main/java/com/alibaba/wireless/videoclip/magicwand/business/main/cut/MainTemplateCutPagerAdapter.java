/*
 * Turns a list of material categories into titled pages for the cut-template ViewPager. Each
 * category's name becomes its tab title, and each page gets a CutClassifyPresenter built from the
 * entry at that position.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify.CutClassifyPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

class MainTemplateCutPagerAdapter extends TitleListPagerAdapter<MaterialCategoryBean, BasePresenter> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainTemplateCutPagerAdapter(List<MaterialCategoryBean> list) {
        super(list);
    }

    @Override
    protected String getTitleFromData(MaterialCategoryBean data) {
        return data.getName();
    }

    @Override
    protected BasePresenter createPresenter(Context context, int position) {
        // The presenter is built from the entry at the same position in getTitleList(), so that
        // list's order must match the tab order.
        return new CutClassifyPresenter(context, getTitleList().get(position));
    }
}
