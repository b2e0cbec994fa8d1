/*
 * Binds material details to full-screen template pages. Each view holder owns a shoot or cut
 * template presenter chosen by the session's template type. onBindViewHolder feeds that presenter
 * its item and records it by position for the slider presenter to look up. A position recorded
 * through require gets its presenter entered into scope on the next bind of that position, which
 * covers pages selected before they are bound.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.BaseTemplatePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.CutTemplateDetailPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.ShootTemplateDetailPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.taobao.taopai.material.bean.MaterialDetail;

/**
 * 模板预览Recycler Adapter
 */
class TemplateSlideRecyclerAdapter extends RecyclerView.Adapter<TemplateSlideViewHolder> {
    private IDataRetriever<MaterialDetail> mRetriever;
    /**
     * Keyed by adapter position, with nothing ever removed. When a recycled holder binds at a new
     * position, its presenter is stored under the new key and is still found under the old one.
     */
    private SparseArray<BaseTemplatePresenter> mPresenters = new SparseArray<>();
    /**
     * -1 means no position is waiting for its bind.
     */
    private int mRequirePos = -1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateSlideRecyclerAdapter(IDataRetriever<MaterialDetail> retriever) {
        this.mRetriever = retriever;
    }

    BasePresenter getPresenter(int pos) {
        return mPresenters.get(pos);
    }

    public void require(int pos) {
        mRequirePos = pos;
    }

    @Override public void onBindViewHolder(@NonNull TemplateSlideViewHolder holder, int position) {
        MaterialDetail materialDetail = mRetriever.getData(position);
        holder.presenter.setTemplateDetail(materialDetail);
        mPresenters.put(position, holder.presenter);

        // One-shot: the request is reset to -1 after entering, so later rebinds of the same
        // position do not enter scope again.
        if (mRequirePos == position) {
            holder.presenter.flagFromSlide();
            holder.presenter.performEnterScope();
            holder.presenter.clearFlagFromSlide();
            mRequirePos = -1;
        }
    }

    @NonNull @Override public TemplateSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 视频 or 拍摄功能
        int templateType = Session.templateType();
        BaseTemplatePresenter presenter = null;

        // Type 2 builds a shoot presenter and type 3 a cut presenter; any other type leaves
        // presenter null.
        switch (templateType) {
            case 2:
                presenter = new ShootTemplateDetailPresenter(parent.getContext(),
                        getTemplateRatio(templateType), false);
                break;
            case 3:
                presenter = new CutTemplateDetailPresenter(parent.getContext(),
                        getTemplateRatio(templateType), false);
                break;
            default:
                break;
        }

        if (presenter != null) {
            View view = presenter.getView();
            // ViewPager2 requires every page to fill the pager, so both dimensions are
            // MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            TemplateSlideViewHolder holder = new TemplateSlideViewHolder(view);
            holder.setPresenter(presenter);
            return holder;
        } else {
            return null;
        }

    }

    @Override public int getItemCount() {
        return mRetriever.getTotalCount() - 1;
    }

    /**
     * 获取模板比例
     */
    private int getTemplateRatio(int templateType) {
        // The ratio is also written into Session, so the session ratio follows the type of the
        // most recently created presenter.
        int ratio = MainTemplateRatioHelper.getRatio(templateType);

        Session.setRatio(ratio);//初始化比例

        return ratio;
    }
}
