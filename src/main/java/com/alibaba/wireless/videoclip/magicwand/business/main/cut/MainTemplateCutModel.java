/*
 * Builds the category request for the cut-template tab. Each call creates fresh CategoryListParams
 * with the current cut template id from MainTemplateRatioHelper, so a saved ratio or role change
 * affects the next request built, and isUseCache passes straight through to the params.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.network.MaterialCategoryRequestModel;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.params.CategoryListParams;

class MainTemplateCutModel extends MaterialCategoryRequestModel {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainTemplateCutModel(IFeedModelCallBack<MaterialCategoryBean> callBack) {
        super(callBack);
    }

    @Override
    protected CategoryListParams getRequestParam(boolean isUseCache) {
        CategoryListParams classifyParams = new CategoryListParams("video_plus", 7, MainTemplateRatioHelper.getCutTemplateId());
        classifyParams.setUseCache(isUseCache);
        return classifyParams;
    }
}
