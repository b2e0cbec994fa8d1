/*
 * Renders a page protocol into one FramePageLayout backed by one FramePageAdapter, both created in
 * the constructor and reused for every render. On the main thread asyncRender parses the protocol
 * and passes the page component to render. render stores the component and loads its UI components
 * into the adapter, and asyncRender then reports the result to the instance's render listener. Off
 * the main thread the parent class handles the call. Refresh calls go through the stored page
 * component, while pause, resume and destroy are passed to the adapter.
 */
package com.alibaba.wireless.cybertron.render;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.CybertronConfig;
import com.alibaba.wireless.cybertron.common.CTErrorCode;
import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.protocol.CTPageComponent;
import com.alibaba.wireless.cybertron.widget.FramePageAdapter;
import com.alibaba.wireless.cybertron.widget.FramePageLayout;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.viewtracker.api.TrackerManager;

import java.util.ArrayList;

public class FramePageRender extends AbstractRenderer {

    private FramePageAdapter mPageAdapter;
    private FramePageLayout mPageLayout;
    private NativePageComponent mPageComponent;
    /**
     * Set from the protocol's extra info only when that is a JSONObject, otherwise false; this
     * class only passes it to the monitor.
     */
    private boolean usePostFrontUI;
    public FramePageRender(LayoutProtocolDO protocol, CTSDKInstance instance) {
        super(protocol, instance);

        mPageLayout = new FramePageLayout(instance.getContext());

        mPageAdapter = new FramePageAdapter();

        Object extras = protocol.getExtraInfo();
        if(extras instanceof JSONObject){
            JSONObject jsonExtras = (JSONObject)extras;
            // fastjson's getBooleanValue yields false when the key is missing.
            usePostFrontUI = jsonExtras.getBooleanValue("isAndroidUsePostFrontUI");
        }
    }

    @Override
    public void asyncRender() {
        // Parsing, rendering and the listener callbacks run inline only on the main looper; other
        // threads fall through to the parent implementation.
        if(Looper.myLooper() == Looper.getMainLooper()){
            CybertronConfig.getCybertMonitor().onPageStartAsyncRender(SystemClock.elapsedRealtime(), protocol.getPageId(), usePostFrontUI);
            instance.getTracing().trackParseProtocol();
            long parseStart = SystemClock.elapsedRealtime();
            NativePageComponent protocolResult = transferProtocol(protocol);
            long parseFinish = SystemClock.elapsedRealtime();
            CybertronConfig.getCybertMonitor().trackParseProtocol(protocol.getPageId(), true, parseFinish - parseStart);
            // In this class render returns mPageLayout, which is never null, so the null branch is
            // reached only when a subclass's render returns null.
            View page = this.render(protocolResult);

            if (instance.getRenderListener() != null) {
                if (page == null) {
                    //page view is null, report render exception
                    instance.getRenderListener().onException(instance, CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorCode(), CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorMsg());
                    CTRemoteLog.remoteLoge(sceneName, CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorCode(), CTErrorCode.CT_ERR_COMPONENT_SIZE.getErrorMsg());
                } else {
                    //page render success
                    instance.getRenderListener().onViewCreated(instance, page);
                    // Measured sizes stay 0 until the layout has been measured, so a fresh render
                    // can report 0 by 0.
                    instance.getRenderListener().onRenderSuccess(instance, page.getMeasuredWidth(), page.getMeasuredHeight());
                }
            }
            TrackerManager.getInstance().commitExposureEventOnRefresh();
        }else {
            super.asyncRender();
        }
    }

    @Override
    protected View render(NativePageComponent pageComponent) {
        this.mPageComponent = pageComponent;
        // The page component must actually be a CTPageComponent, or this cast throws
        // ClassCastException.
        notifyDataChange((CTPageComponent) pageComponent);
        return mPageLayout;
    }

    public NativePageComponent getPageComponent(){
        return this.mPageComponent;
    }

    protected void notifyDataChange(CTPageComponent page) {
        ArrayList<RocUIComponent> data = page.getUIComponents();

        if(mPageAdapter != null){
            // The same adapter is passed to onDestroy, then reattached and filled with the new
            // data, so a repeat render reuses one adapter instead of creating another.
            mPageAdapter.onDestroy();
        }

        mPageLayout.setAdapter(mPageAdapter);
        mPageAdapter.setData(data);
    }

    @Override
    public void refreshComponents() {
        // Nothing is refreshed until render has stored a page component.
        if(mPageComponent != null){
            mPageComponent.refreshComponent();
        }
    }

    @Override
    public void refreshComponent(RocComponent uiComponent) {
        if(mPageComponent != null){
            mPageComponent.refreshComponent(uiComponent);
        }
    }

    @Override
    public void destroy() {
        // Parent teardown runs first, then the adapter's onDestroy.
        super.destroy();
        if(mPageAdapter != null){
            mPageAdapter.onDestroy();
        }
    }

    /**
     * Passes the host's resume to the adapter; pause below does the same for pause.
     */
    public void resume(){
        if(mPageAdapter != null){
            mPageAdapter.onResume();
        }
    }

    public void pause(){
        if(mPageAdapter != null){
            mPageAdapter.onPause();
        }
    }

}
