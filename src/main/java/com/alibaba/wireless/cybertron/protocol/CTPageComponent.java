package com.alibaba.wireless.cybertron.protocol;

import android.content.Context;

import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.roc.converter.Converter;

import java.util.Map;

/**
 * The page component of a cybertron page: the native page component built from the page's layout
 * protocol (its components, their UI components and bindings), with the page's URL parameters and
 * data.
 */
public class CTPageComponent extends NativePageComponent {

    public CTPageComponent(Context context, CTPageProtocol pageContainerDO) {
        super(context, pageContainerDO);
    }

    public CTPageComponent(Context context, CTPageProtocol pageContainerDO, Map<String, String> pageUrlParams) {
        super(context, pageContainerDO, pageUrlParams);
    }

    public CTPageComponent(Context context, CTPageProtocol pageContainerDO, Map<String, String> pageUrlParams,
                           Object pageData) {
        super(context, pageContainerDO, pageUrlParams, pageData);
    }

    public CTPageComponent(Context context, CTPageProtocol pageContainerDO, Map<String, String> pageUrlParams,
                           Object pageData, Converter.Factory converterFactory) {
        super(context, pageContainerDO, pageUrlParams, pageData, converterFactory);
    }
}
