/*
 * Owns the category title bar. It builds the adapter over its own list and the view that shows it,
 * and passes the same callback to both. setTitleData fills that list and selects the first
 * category.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class StickerClassifyTitlePresenter extends BasePresenter {

    private StickerClassifyTitleAdapter mAdapter;
    private List<MaterialCategoryBean> mList = new ArrayList<>();
    private StickerClassifyTitleView mView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerClassifyTitlePresenter(Context context, StickerClassifyTitleAdapter.OnClassifyTitleCallback callback) {
        super(context);
        // The adapter keeps a reference to mList, so setTitleData must change it in place.
        mAdapter = new StickerClassifyTitleAdapter(mList, callback);
        mView = new StickerClassifyTitleView(context, mAdapter, callback);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setTitleData(List<MaterialCategoryBean> categoryBeans) {
        // Null or empty input is ignored, so the bar keeps its previous categories and selection.
        if (categoryBeans == null || categoryBeans.isEmpty()) {
            return;
        }
        mList.clear();
        mList.addAll(categoryBeans);
        // The first category becomes the highlighted one each time new data arrives.
        mAdapter.setCurCategoryId(categoryBeans.get(0).getCategoryId());
        mAdapter.notifyDataSetChanged();
    }
}
