/*
 * Lets the page framework create the moments list page: it takes the Android context from the SDK
 * instance and passes the page config and URL parameters unchanged to MomentsListPageComponent.
 */
package com.alibaba.wireless.privatedomain.moments.sub;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.page.NativePageComponent;

import java.util.Map;

public class MomentsListPageComponentFactory implements IPageComponentFactory {

    @Override
    public NativePageComponent create(CTSDKInstance instance, CTPageProtocol pageConfig, Map<String, String> pageUrlParams) {
        return new MomentsListPageComponent(instance.getContext(), pageConfig, pageUrlParams);
    }
}
