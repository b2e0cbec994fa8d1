package com.alibaba.wireless.cybertron.protocol.local;

import android.content.Context;

import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.converter.Converter;

import java.util.Map;

/**
 * A cybertron page component rendered from local data: the init data the instance was handed
 * stands for the page's data.
 */
public class LocalPageComponent extends CTPageComponent {

    public LocalPageComponent(Context context, CTPageProtocol pageContainerDO, Map<String, String> pageUrlParams,
                              Object pageData, Converter.Factory converterFactory) {
        super(context, pageContainerDO, pageUrlParams, pageData, converterFactory);
    }
}
