package com.alibaba.wireless.cybertron.factory;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.page.PageComponent;

import java.util.Map;

/**
 * Makes the page component of a cybertron page (its components bound to the page's data).
 */
public interface IPageComponentFactory {
    PageComponent create(CTSDKInstance instance, CTPageProtocol pageConfig, Map<String, String> pageUrlParams);
}
