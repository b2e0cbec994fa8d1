/*
 * Builds the request for one category's pages of cut templates and relies on
 * MaterialDetailRequestModel for paging and delivery to the callback. Each request asks for 20
 * items, and cached responses are allowed for three days.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.MaterialDetailRequestModel;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.params.MaterialListParams;

import java.util.concurrent.TimeUnit;

class CutClassifyModel extends MaterialDetailRequestModel {
    /**
     * Used both as the request size and as the page count, so the two always agree.
     */
    private static final int TRIG_COUNT = 20;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutClassifyModel(MaterialCategoryBean categoryBean, IFeedModelCallBack<MaterialDetail> callback) {
        super(categoryBean, callback);
    }

    @Override
    protected MaterialListParams createRequestParam(boolean useCache) {
        // The page comes from the base model's current page. The template id comes from the helper
        // and the category from the bean.
        MaterialListParams params = new MaterialListParams(mCurrentPage, TRIG_COUNT, 7, MainTemplateRatioHelper
                .getCutTemplateId(), mCategoryBean.getCategoryId(), 202);
        params.setUseCache(useCache);
        // Three days is 259,200,000 ms.
        params.setCacheTime(TimeUnit.DAYS.toMillis(3));
        return params;
    }

    @Override
    protected int getPageCount() {
        return TRIG_COUNT;
    }
}
