package com.alibaba.wireless.cybertron.dialog.custom;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.Map;

/**
 * Page components of a pop ("yacht") page whose data came with the task: the given page data
 * ({data:{success, model:[...]}}) is bound to the page's components instead of data from the
 * backend.
 */
public class PageYachtFactory implements IPageComponentFactory {
    private final JSONObject mPageData;

    public PageYachtFactory(JSONObject pageData) {
        mPageData = pageData;
    }

    @Override
    public PageComponent create(CTSDKInstance instance, CTPageProtocol pageConfig, Map<String, String> pageUrlParams) {
        return new PageComponent(instance.getContext(), pageConfig, pageUrlParams, mPageData);
    }
}
