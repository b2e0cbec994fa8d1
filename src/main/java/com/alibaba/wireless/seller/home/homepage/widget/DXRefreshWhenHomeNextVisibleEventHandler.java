/*
 * Handles a DinamicX event that hands the current page's scene name to
 * HomeRefreshManager.recordOnceRefresh. The scene name comes from the root view's context, which
 * must be a PageContext reached through a DinamicContext user context.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.text.TextUtils;

import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.seller.home.homepage.strategy.HomeRefreshManager;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

/**
 * 在首页下一次可见时，刷新首页数据
 */
public class DXRefreshWhenHomeNextVisibleEventHandler extends DXAbsEventHandler {
    public static final long DX_EVENT_REFRESHWHENHOMENEXTVISIBLE = 40799853894751889L;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(args, context);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext context) {
        String sceneName = "";
        // Any failure along this chain, such as a wrong cast or a null, is swallowed and leaves
        // sceneName empty, so the event is then ignored.
        try {
            DinamicContext pageContext = (DinamicContext) context.getDxUserContext();
            sceneName = ((PageContext) pageContext.getRootView().getContext()).getSceneName();
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(sceneName)) {
            // 如果sceneName 为空，则直接返回
            return;
        }
        HomeRefreshManager.recordOnceRefresh(sceneName);
    }
}
