/*
 * Pages material details for the slide screen through the shared request base class. Each request
 * asks for TRIG_COUNT items of the current page, using scene 7, this template id and the category
 * id. requestCache does no cache read; it replays the model's in-memory list to the callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.MaterialDetailRequestModel;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.params.MaterialListParams;

import java.util.concurrent.TimeUnit;

/**
 * 模板预览模型
 */
class TemplateSlideModel extends MaterialDetailRequestModel {
    private final int mTemplateId;

    /**
     * Page size, used both in request parameters and as getPageCount.
     */
    private static final int TRIG_COUNT = 10;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateSlideModel(MaterialCategoryBean materialCategoryBean, int templateId, IFeedModelCallBack<MaterialDetail>
                               outCallBack) {
        super(materialCategoryBean,outCallBack);
        this.mTemplateId = templateId;
    }

    @Override protected MaterialListParams createRequestParam(boolean startingLoading) {
        // 7: 素材详情页场景
        MaterialListParams params = new MaterialListParams(mCurrentPage, TRIG_COUNT,
                7, mTemplateId, mCategoryBean.getCategoryId(), 202);
        // Cache is used only on the starting load, so later pages always hit the network; cached
        // results are kept for three days.
        params.setUseCache(startingLoading);
        params.setCacheTime(TimeUnit.DAYS.toMillis(3));
        return params;
    }

    @Override
    public void requestCache() {
        mCallBack.onCacheLoad(mDataList);
    }

    @Override
    protected int getPageCount() {
        return TRIG_COUNT;
    }
}
