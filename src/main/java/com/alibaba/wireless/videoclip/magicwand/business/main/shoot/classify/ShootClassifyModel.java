/*
 * Supplies the paged request parameters for the templates of one shoot category, so that
 * MaterialDetailRequestModel can fetch them page by page for the feed callback. The request size
 * and the reported page size come from the same constant.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.MaterialDetailRequestModel;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.params.MaterialListParams;

import java.util.concurrent.TimeUnit;

class ShootClassifyModel extends MaterialDetailRequestModel {

    /**
     * Page size of 20 templates per request, also returned by getPageCount so that the two stay
     * equal.
     */
    private static final int TRIG_COUNT = 20;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootClassifyModel(MaterialCategoryBean bean, IFeedModelCallBack<MaterialDetail> callBack) {
        super(bean, callBack);
    }

    @Override
    protected MaterialListParams createRequestParam(boolean isFirstPage) {
        // mCurrentPage and mCategoryBean are inherited state, so the page requested follows the
        // base class's paging and the category is the one given to the constructor.
        MaterialListParams param = new MaterialListParams(mCurrentPage, TRIG_COUNT, 7,
                MainTemplateRatioHelper.getShootTemplateId(), mCategoryBean.getCategoryId(), 202);
        param.setUseCache(isFirstPage);
        // Cached results are kept for TimeUnit.DAYS.toMillis(3), which is 259,200,000 ms, and
        // caching is enabled only for the first page.
        param.setCacheTime(TimeUnit.DAYS.toMillis(3));
        return param;
    }

    @Override
    protected int getPageCount() {
        return TRIG_COUNT;
    }
}
