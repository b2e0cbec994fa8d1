/*
 * Page component for the moments list, built through its three-argument constructor by
 * MomentsListPageComponentFactory. It hands the base class a MomentsListDataBindingManager, so
 * components bound from local data are just made visible. Before each refresh it copies the
 * current filter option from the page context into the page URL parameters, then runs the base
 * refresh.
 */
package com.alibaba.wireless.privatedomain.moments.sub;

import android.content.Context;

import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.binding.DataBindingManager;
import com.alibaba.wireless.roc.converter.Converter;

import java.util.Map;

public class MomentsListPageComponent extends CTPageComponent {
    public MomentsListPageComponent(Context context,
                                       CTPageProtocol pageContainerDO) {
        super(context, pageContainerDO);
    }

    public MomentsListPageComponent(Context context,
                                       CTPageProtocol pageContainerDO,
                                       Map<String, String> pageUrlParams) {
        super(context, pageContainerDO, pageUrlParams);
    }

    public MomentsListPageComponent(Context context,
                                       CTPageProtocol pageContainerDO,
                                       Map<String, String> pageUrlParams,
                                       Object pageContext) {
        super(context, pageContainerDO, pageUrlParams, pageContext);
    }

    public MomentsListPageComponent(Context context,
                                       CTPageProtocol pageContainerDO,
                                       Map<String, String> pageUrlParams,
                                       Object pageContext, Converter.Factory converterFactory) {
        super(context, pageContainerDO, pageUrlParams, pageContext, converterFactory);
    }

    /**
     * Called by the base class to get its binding manager; passing this page ties the manager to
     * this component.
     */
    @Override
    protected DataBindingManager createDataBindingManager() {
        return new MomentsListDataBindingManager(this);
    }

    @Override
    public void refreshComponent() {
        // Runs before the base refresh so that the refresh sees the filter currently held in the
        // page context option map.
        if (mPageUrlParams != null && mPageContext.getOption() != null) {
            mPageUrlParams.put("filter", mPageContext.getOption().get("filter"));
        }
        super.refreshComponent();
    }
}
