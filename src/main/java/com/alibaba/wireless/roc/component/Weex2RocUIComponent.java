/*
 * Hosts one Weex2 template inside a ROC page as a UI component, wrapping a Weex2RecycleComponent
 * that does the actual rendering. The template URL comes in onTemplateLoaded, which also sizes the
 * view from the URL's w and h parameters. The data comes in onDataLoaded, which copies it, hands
 * any native theme to the host and then renders. The page's base context hash, kept by
 * Weex2InstanceManagerUtil, is saved on render and cleared on destroy, and while it is present
 * both load callbacks return early. The component also observes the host activity's lifecycle to
 * forward pause and resume, and reports render outcomes to ComponentMonitor.
 */
package com.alibaba.wireless.roc.component;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.listener.LinkageEventListener;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.data.Weex2ComponentData;
import com.alibaba.wireless.roc.monitor.ComponentMonitor;
import com.alibaba.wireless.roc.util.Weex2InstanceManagerUtil;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.weex2.Weex2Init;
import com.alibaba.wireless.weex2.container.component.Weex2RecycleComponent;
import com.taobao.android.weex_framework.IMUSRenderListener;
import com.taobao.android.weex_framework.MUSDKInstance;
import com.taobao.android.weex_framework.MUSInstance;
import com.taobao.android.weex_framework.ui.ISplashView;

import java.util.HashMap;
import java.util.Map;

public class Weex2RocUIComponent extends RocUIComponent<Weex2ComponentData> implements IMUSRenderListener, LifecycleObserver {

    static {
        // Runs once when the class loads, so Weex is set up before any constructor builds its
        // Weex2RecycleComponent.
        Weex2Init.initWeex();
    }
    /**
     * Template URL, set in onTemplateLoaded or from static weexInfo; render() does nothing while
     * it is empty.
     */
    protected String mRenderUrl;
    /**
     * Data passed to the renderer; loadData sets it from mData, and loadDataFromStaticData sets it
     * from weexInfo.renderData.
     */
    protected JSONObject mRenderData;
    protected Weex2RecycleComponent component;
    /**
     * View built by the recycle component, created once so every createView call returns the same
     * view.
     */
    private View renderContainer;
    /**
     * Taken in setRocComponent; its base context's hash keys the per-page render mark, so the load
     * callbacks, render and onDestroy all need setRocComponent to have run first.
     */
    private PageContext pageContext;
    /**
     * Theme listener, held only until a nativeTheme has been delivered.
     */
    private LinkageEventListener mListener;


    public Weex2RocUIComponent(Context context) {
        // Passes a fresh mutable map so the render mode default can be added to it.
        this(context,new HashMap<>());
    }

    public Weex2RocUIComponent(Context context,Map<String,String> configMap) {
        super(context);
        // Sets wxRenderMode to surface when it is missing or empty; this writes into the caller's
        // map, so that map must be mutable.
        if (!configMap.containsKey("wxRenderMode") || TextUtils.isEmpty(configMap.get("wxRenderMode"))) {
            configMap.put("wxRenderMode","surface");
        }
        component = new Weex2RecycleComponent(context,configMap);
        // The splash is a plain white view that fills its parent, and the transition callback runs
        // its runnable at once, so nothing delays the switch from splash to content.
        component.setSplashView(new ISplashView() {
            @Override
            public View createSplashView(Context context, Bundle bundle) {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                frameLayout.setBackgroundColor(Color.WHITE);
                return frameLayout;
            }

            @Override
            public void transitionToFlutter(Runnable runnable) {
                runnable.run();
            }
        });
        // Render, exception and destroy callbacks from the renderer come back to this object.
        component.setRenderListener(this);
    }

    @Override
    public void setRocComponent(RocComponent component) {
        super.setRocComponent(component);
        // Reads the page context through mRocComponent after the super call; registering as a
        // lifecycle observer makes the annotated onResume and onPause follow the host activity,
        // and this only happens when the base context is a ComponentActivity.
        pageContext = mRocComponent.getComponentContext().getPageContext();
        if (pageContext.getBaseContext() instanceof ComponentActivity) {
            ((ComponentActivity) pageContext.getBaseContext()).getLifecycle()
                    .addObserver(this);
        }
    }

    @Override
    protected View createView() {
        if (renderContainer == null) {
            renderContainer = component.createView();
        }
        return renderContainer;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Skips when the recycle component has no MUS instance yet.
        if (component.getMUSInstance() == null) {
            return;
        }
        component.getMUSInstance().onActivityResume();
    }

    @Override
    public Class<Weex2ComponentData> getTransferClass() {
        return Weex2ComponentData.class;
    }

    @Override
    public void onDataLoaded() {
        // Returns early when this page's base context hash is already marked, which render() does
        // after a render; onDestroy removes the mark.
        if (Weex2InstanceManagerUtil.getInstance().isAlreadyBelonged(pageContext.getBaseContext().hashCode()+"")){
            return;
        }
        super.onDataLoaded();
        // Without data, reports a failed render and goes to the static weexInfo path instead of
        // rendering.
        if (mData == null) {
            ComponentMonitor.trackComponentRender("weex2",false,new JSONObject(),"component data is null");
            loadDataFromStaticData();
            return;
        }
        // Order matters: mRenderData must be set before render() passes it on, and the theme is
        // dispatched before rendering starts.
        loadData();
        disPatchEvent();
        render();
    }

    @Override
    public void onTemplateLoaded() {
        if (Weex2InstanceManagerUtil.getInstance().isAlreadyBelonged(pageContext.getBaseContext().hashCode()+"")){
            return;
        }
        super.onTemplateLoaded();
        mRenderUrl = mRocComponent.getComponentDO().getTemplateUrl();
        if (AliConfig.getENV_KEY() == 1 && !mRenderUrl.contains("://pre-")) {
            mRenderUrl = mRenderUrl.replace("://", "://pre-");
        }
        // Sizes the view from the URL as soon as the URL is known.
        updateSizeFromUrl();
    }

    public void loadData() {
        mRenderData = mData;
    }

    public void disPatchEvent() {
        if (pageContext.getBaseContext() instanceof LinkageEventListener){
            setEventListener((LinkageEventListener) pageContext.getBaseContext());
        }
        // The theme is sent once and the listener is then dropped, so the component stops holding
        // the page; without a nativeTheme the listener stays set.
        if (mData.getJSONObject("nativeTheme") != null && mListener != null){
            mListener.changeTheme(mData.getJSONObject("nativeTheme"));
            setEventListener(null);
        }
    }

    protected void loadDataFromStaticData(){
        // weexInfo.url replaces the URL, and weexInfo.renderData replaces the data only when it is
        // a JSON object; each missing key leaves the current value in place.
        if (mData == null || !mData.containsKey("weexInfo")) {
            return;
        }
        if (mData.getJSONObject("weexInfo").containsKey("url")) {
            mRenderUrl = mData.getJSONObject("weexInfo").getString("url");
        }
        if (mData.getJSONObject("weexInfo").containsKey("renderData") && mData.getJSONObject("weexInfo").get("renderData") instanceof JSONObject) {
            mRenderData = mData.getJSONObject("weexInfo").getJSONObject("renderData");
        }
    }

    public void render() {
        if (TextUtils.isEmpty(mRenderUrl)) {
            return;
        }
        // Makes sure the view exists before rendering into it.
        if (renderContainer == null) {
            createView();
        }
        component.renderByUrl(mRenderUrl, mRenderData, null);
        // Marks the page so that later onDataLoaded and onTemplateLoaded calls for it return
        // early.
        Weex2InstanceManagerUtil.getInstance().saveHashCode(pageContext.getBaseContext().hashCode()+"");
    }

    public void refresh(JSONObject jsonObject, Map<String, Object> map){
        // Passes new data straight to the recycle component, skipping the page mark and theme
        // steps.
        component.refresh(jsonObject, map);
    }

    public void updateSizeFromUrl() {
        if (TextUtils.isEmpty(mRenderUrl)) {
            ComponentMonitor.trackComponentRender("weex2",false,new JSONObject(),"templateUrl is null");
            return;
        }
        Uri uri = Uri.parse(mRenderUrl);
        String width = uri.getQueryParameter("w");
        String height = uri.getQueryParameter("h");
        int renderWidthPx = DisplayUtil.getScreenWidth();
        int renderHeightPx;
        // Both parameters must be present and all digits; otherwise no size is set and a failure
        // is reported.
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height) && TextUtils.isDigitsOnly(height) && TextUtils.isDigitsOnly(width)) {
            // Width and height come from the URL's w and h parameters, in units of a 750 wide
            // design, in integer math. For a screen 1080 px wide with w=750 and h=300: width =
            // 1080*750/750 = 1080, and height = 1080*300/750 = 432.
            renderWidthPx = renderWidthPx * Integer.parseInt(width) / 750;
            // Height is scaled from the already scaled width, so the w to h ratio is kept.
            renderHeightPx = renderWidthPx * Integer.parseInt(height) / Integer.parseInt(width);
            component.updateWXViewSize(renderWidthPx,renderHeightPx);
        }else {
            ComponentMonitor.trackComponentRender("weex2",false,new JSONObject(),"width and height in templateUrl is invalid");
        }
    }

    public void setEventListener(LinkageEventListener listener){
        // Passing null clears the listener.
        mListener = listener;
    }

    @Override
    public void onRenderSuccess(MUSInstance musInstance) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url",mRenderUrl);
        jsonObject.put("data",mRenderData);
        ComponentMonitor.trackComponentRender("weex2",true,jsonObject,"");
    }

    @Override
    public void onRenderFailed(MUSInstance musInstance, int i, String s, boolean b) {
        JSONObject jsonObject = new JSONObject();
        ComponentMonitor.trackComponentRender("weex2",false,jsonObject,"Weex2 onRenderFailed callBack");
    }

    @Override
    public void onJSException(MUSInstance musInstance, int i, String s) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url",mRenderUrl);
        jsonObject.put("data",mRenderData);
        jsonObject.put("JSException",s);
        // The exception text is appended directly after the prefix, with no separator.
        String msg = "Weex2 onJSException callBack" + s;
        ComponentMonitor.trackComponentRender("weex2",false,jsonObject,msg);
    }

    @Override
    public void onFatalException(MUSInstance instance, int errCode, String msg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url",mRenderUrl);
        jsonObject.put("data",mRenderData);
        jsonObject.put("FatalException",msg);
        String fatalMsg = "Weex2 onFatalException callBack" + msg;
        ComponentMonitor.trackComponentRender("weex2",false,jsonObject,fatalMsg);
    }

    /**
     * These four render listener callbacks are left empty.
     */
    @Override
    public void onForeground(MUSInstance musInstance) {

    }

    @Override
    public void onPrepareSuccess(MUSInstance musInstance) {

    }

    @Override
    public void onRefreshFailed(MUSInstance instance, int errCode, String msg, boolean isRestore) {

    }

    @Override
    public void onRefreshSuccess(MUSInstance instance) {

    }

    @Override
    public void onDestroyed(MUSDKInstance instance) {
        JSONObject jsonObject = new JSONObject();
        // Destruction is logged and is not tracked as a render result.
        ComponentMonitor.log("weex2",true,jsonObject,"onDestroyed");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        if (component.getMUSInstance() == null) {
            return;
        }
        component.getMUSInstance().onActivityPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the page mark first so a later render for this page is allowed again, then stops
        // observing the lifecycle and destroys the renderer.
        Weex2InstanceManagerUtil.getInstance().clear(pageContext.getBaseContext().hashCode()+"");
        if (pageContext.getBaseContext() instanceof ComponentActivity) {
            ((ComponentActivity) pageContext.getBaseContext()).getLifecycle()
                    .removeObserver(this);
        }
        component.destroy();
    }
}
