/*
 * Supplies one pager page per filter category. Page titles come from the category names. Each
 * page's presenter is a FilterPresenter for the category at that position, and it gets the shared
 * filter listener so that selections and close requests reach the same receiver.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

public class FilterClassifyPagerAdapter extends TitleListPagerAdapter<MaterialCategoryBean, BasePresenter> {

    private FilterPresenter.IFilterOnClickListener mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterClassifyPagerAdapter(List<MaterialCategoryBean> data, FilterPresenter.IFilterOnClickListener cb) {
        super(data);
        mCallback = cb;
    }

    @Override
    protected String getTitleFromData(MaterialCategoryBean materialCategoryBean) {
        return materialCategoryBean.getName();
    }

    @Override
    protected BasePresenter createPresenter(Context context, int position) {
        // The title list holds the category beans themselves, so the position picks the category
        // whose filters this page loads.
        return new FilterPresenter(context, getTitleList().get(position), mCallback);
    }
}
