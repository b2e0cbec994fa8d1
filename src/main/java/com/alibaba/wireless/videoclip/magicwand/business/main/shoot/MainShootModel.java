/*
 * Builds the request parameters that MaterialCategoryRequestModel uses to load the shoot screen's
 * category list, with results delivered to the IFeedModelCallBack passed to the constructor.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.MaterialCategoryRequestModel;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.params.CategoryListParams;

class MainShootModel extends MaterialCategoryRequestModel {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainShootModel(IFeedModelCallBack<MaterialCategoryBean> callBack) {
        super(callBack);
    }

    @Override
    protected CategoryListParams getRequestParam(boolean isFirstPage) {
        // The template id is read from MainTemplateRatioHelper on every request rather than
        // stored, so each call uses the helper's current value.
        CategoryListParams param = new CategoryListParams("video_plus", 7,
                MainTemplateRatioHelper.getShootTemplateId());
        // Only a first-page request enables the cache; every later page passes false.
        param.setUseCache(isFirstPage);
        return param;
    }
}
