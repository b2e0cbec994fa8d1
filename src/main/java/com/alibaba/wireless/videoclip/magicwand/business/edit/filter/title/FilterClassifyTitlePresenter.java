/*
 * Owns the category title row: it builds the adapter over its own list and the view that shows it,
 * and returns that view from getView. New data replaces the list contents in place and selects the
 * first category.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class FilterClassifyTitlePresenter extends BasePresenter {

    private FilterClassifyTitleView mView;
    private FilterClassifyTitleAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<MaterialCategoryBean> mList = new ArrayList<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterClassifyTitlePresenter(Context context, FilterClassifyTitleAdapter.OnClassifyTitleCallback callback) {
        super(context);
        mAdapter = new FilterClassifyTitleAdapter(mList, callback);
        mView = new FilterClassifyTitleView(context, mAdapter);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setTitleData(List<MaterialCategoryBean> list) {
        // Null or empty input leaves the previous titles and selection untouched.
        if (list != null && !list.isEmpty()) {
            mList.clear();
            mList.addAll(list);
            // Highlights the first title without calling the click callback.
            mAdapter.setCurCategoryId(list.get(0).getCategoryId());
            mAdapter.notifyDataSetChanged();
        }
    }
}
