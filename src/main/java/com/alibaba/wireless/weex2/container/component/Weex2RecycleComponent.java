/*
 * Hosts one rendering instance inside a FrameLayout it creates, and handles its sizing,
 * configuration and teardown. The constructor reads optional width, height, render mode and
 * opacity parameters. createView then builds the config from those values and creates the
 * instance, so they and setSplashView must be set before that call. renderByUrl registers a fixed
 * forwarding listener and starts rendering, and the view the instance produces arrives through the
 * create-view callback, which replaces the container's content. Events, refresh, lifecycle and the
 * debug panel do nothing until an instance exists; destroy releases the instance, config and
 * container.
 */
package com.alibaba.wireless.weex2.container.component;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.weex2.ability.WMAPMGeneratorAdapter;
import com.alibaba.wireless.weex2.widget.image.AlicdnImageProvider;
import com.taobao.android.weex_ability.page.MUSDebugPanel;
import com.taobao.android.weex_framework.IMUSOnCreateViewListener;
import com.taobao.android.weex_framework.IMUSRenderListener;
import com.taobao.android.weex_framework.MUSEnvironment;
import com.taobao.android.weex_framework.MUSInstance;
import com.taobao.android.weex_framework.MUSInstanceConfig;
import com.taobao.android.weex_framework.MUSInstanceFactory;
import com.taobao.android.weex_framework.ui.ISplashView;

import io.unicorn.plugin.image.ExternalAdapterImage;

import java.util.Map;

/**
 * 无状态容器组件
 */
public class Weex2RecycleComponent {
    public static final String TAG = "Weex2RecycleComponent";
    private final Context mContext;

    private FrameLayout renderContainer;
    private MUSInstanceConfig mInstanceConfig;
    private MUSInstance mInstance;

    /**
     * Defaults are full parent width and content height; only positive parsed or updated sizes
     * replace them.
     */
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean mOpaque = true;

    private JSONObject mRenderData ;
    private String mRenderUrl;

    private MUSDebugPanel mMUSDebugPanel;

    private ISplashView mSplashView;
    public void setSplashView(ISplashView mSplashView) {
        this.mSplashView = mSplashView;
    }

    /**
     * Receives the view produced by the instance, removes any earlier child so the container holds
     * at most one view, and lays it out with the current mWidth and mHeight. It returns early if
     * the container has not been created yet or was released by destroy.
     */
    private final IMUSOnCreateViewListener mOnCreateViewListener = new IMUSOnCreateViewListener() {
        @Override
        public void onCreateView(View view) {
            if (view == null || renderContainer == null) {
                return;
            }
            view.setFitsSystemWindows(false);
            if (renderContainer.getChildCount() > 0) {
                renderContainer.removeAllViews();
            }
            renderContainer.addView(view, new FrameLayout.LayoutParams(mWidth, mHeight));
        }
    };

    /**
     * A single wrapper kept for the component's lifetime; setRenderListener only swaps its
     * delegate, so the outer listener can change even after rendering has started.
     */
    private final MUSRenderListener mRenderListener = new MUSRenderListener();

    private MUSInstanceConfig.RenderMode mWXRenderMode = MUSInstanceConfig.RenderMode.surface;

    public Weex2RecycleComponent(Context context) {
        this(context, null);
    }

    /**
     * Null or empty params keep the defaults: surface mode, opaque, match-parent width and
     * wrap-content height. Only the exact string "0" for wx_opaque turns opacity off.
     */
    public Weex2RecycleComponent(Context context, Map<String, String> componentParams) {
        mContext = context;
        if (componentParams == null || componentParams.isEmpty()) {
            return;
        }
        // 初始化宽高
        initViewSize(componentParams.get("width"),componentParams.get("height"));
        // 初始化渲染模式
        initWXRenderMode(componentParams.get("wxRenderMode"));
        // 初始化背景是否透明
        if("0".equals(componentParams.get("wx_opaque"))){
            this.mOpaque =false;
        }
    }

    /**
     * 设置View
     */
    public View createView() {
        // The container must exist before the instance is created so that the create-view callback
        // has a place to attach the rendered view.
        renderContainer = new FrameLayout(mContext);
        initInstanceConfig();
        initInstance();
        // The image provider is installed only when none is registered globally, so an existing
        // provider is kept.
        if (ExternalAdapterImage.instance().getProvider() == null) {
            ExternalAdapterImage.instance().installProvider(new AlicdnImageProvider());
        }
        return renderContainer;
    }

    /**
     * 初始化Weex2环境
     */
    private void initInstanceConfig() {
        // Render mode, opacity and splash view are captured here, so changing them after
        // createView has no effect on this instance.
        MUSInstanceConfig config = new MUSInstanceConfig();
        MUSInstanceConfig.MUSRenderType type = MUSInstanceConfig.MUSRenderType.MUSRenderTypeUnicorn;
        config.setApmGenerater(new WMAPMGeneratorAdapter());
        config.setUseDomAPI(true);
        config.setMusRenderType(type);
        config.setOnCreateViewListener(mOnCreateViewListener);
        config.setRenderMode(mWXRenderMode);
        if (mSplashView != null) {
            config.setSplashView(mSplashView);
        }
        config.setOpaque(mOpaque);
        this.mInstanceConfig = config;
    }

    private void initInstance() {
        if (mInstanceConfig == null) {
            return;
        }
        this.mInstance = MUSInstanceFactory.getInstance().createInstance(mContext, mInstanceConfig);
    }

    /**
     * Non-positive values are ignored, so a size can never be reset to a layout constant through
     * this path.
     */
    private void setViewSize(int width, int height) {
        if (width > 0) {
            mWidth = width;
        }
        if (height > 0) {
            mHeight = height;
        }
    }

    private void initViewSize(String widthString, String heightString) {
        int width = 0;
        int height = 0;
        // isDigitsOnly rejects signs and decimals, so "-1" or "12.5" leave the value at 0 and the
        // default stays; a digit string beyond int range makes Integer.parseInt throw
        // NumberFormatException. Example: width "300" and an empty height give mWidth 300, while
        // mHeight stays WRAP_CONTENT.
        if (!TextUtils.isEmpty(heightString) && TextUtils.isDigitsOnly(heightString)) {
            height = Integer.parseInt(heightString);
        }

        if (!TextUtils.isEmpty(widthString) && TextUtils.isDigitsOnly(widthString)) {
            width = Integer.parseInt(widthString);
        }
        setViewSize(width, height);
    }

    /**
     * 解析如果XML进行渲染的配置（WXRenderMode）
     */
    private void initWXRenderMode(String modeString) {
        // Null keeps the current mode; the match is case-sensitive, and any other string,
        // including empty, selects surface.
        if (modeString == null) {
            return;
        }
        switch (modeString) {
            case "texture":
                mWXRenderMode = MUSInstanceConfig.RenderMode.texture;
                break;
            case "image":
                mWXRenderMode = MUSInstanceConfig.RenderMode.image;
                break;
            default:
                mWXRenderMode = MUSInstanceConfig.RenderMode.surface;
                break;
        }
    }

    /**
     * The early return compares the raw arguments, while setViewSize skips non-positive values.
     * Example: with mWidth at MATCH_PARENT (-1), calling (-1, 500) passes the check, keeps width
     * -1 and sets height 500.
     */
    public void updateWXViewSize(int width, int height) {
        if (width == mWidth && height == mHeight) {
            return;
        }

        setViewSize(width, height);
        if (renderContainer != null && renderContainer.getChildCount() > 0) {
            View wxView = renderContainer.getChildAt(0);
            if (wxView != null) {
                // Copies the existing params and overrides only width and height. If no view
                // exists yet, the stored size is applied later by the create-view callback.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(wxView.getLayoutParams());
                layoutParams.height = mHeight;
                layoutParams.width = mWidth;
                wxView.setLayoutParams(layoutParams);
            }
        }
    }

    public void fireEvent(String typeName, JSONObject param) {
        if (mInstance == null) {
            return;
        }
        // Always passes event type 2; dispatchEvent lets the caller choose the type.
        mInstance.fireEvent(2, typeName, param);
    }

    public void dispatchEvent(int type, String typeName, JSONObject param) {
        if (mInstance == null) {
            return;
        }
        mInstance.fireEvent(type, typeName, param);
    }

    public void setRenderListener(IMUSRenderListener renderListener) {
        mRenderListener.setInnerRenderListener(renderListener);
    }

    public MUSInstance getMUSInstance(){
        return this.mInstance;
    }

    public void onResume() {
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    public void onPause() {
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    /**
     * 渲染URL
     */
    public void renderByUrl(String renderUrl, JSONObject renderData, Map<String, Object> extendParam) {
        // Before createView, after destroy, or with an empty URL, this returns without storing the
        // URL or data.
        if (mInstance == null) {
            return;
        }
        if (TextUtils.isEmpty(renderUrl)) {
            return;
        }
        // Kept for the debug panel, which uses the URL and falls back to this data when mock data
        // is null.
        mRenderUrl = renderUrl;
        mRenderData = renderData;
        //注入instanceInfo
        JSONObject instanceInfo = new JSONObject();
        instanceInfo.put("url", renderUrl);
        instanceInfo.put("bundleUrl", renderUrl);
        // The environment entry is added before initWithURL and render, so it is already in place
        // when rendering starts.
        mInstance.addInstanceEnv("instanceInfo", instanceInfo.toJSONString());
        // Registration is skipped when the wrapper is already attached, so repeated renders do not
        // register it again.
        if (mInstance.getRenderListener() != mRenderListener) {
            mInstance.registerRenderListener(mRenderListener);
        }
        mInstance.initWithURL(Uri.parse(renderUrl));
        mInstance.render(renderData, extendParam);
    }

    public void refresh(JSONObject renderData, Map<String, Object> extendParam) {
        // A refresh is ignored until render has been called on the instance.
        if (mInstance == null || !isRenderCalled()) {
            return;
        }
        mInstance.refresh(renderData, extendParam);
    }

    public boolean isRenderCalled() {
        return mInstance != null && mInstance.isRenderCalled();
    }

    /**
     * MUSDebugPanel
     */
    public void debugPanelAttach() {
        // Requires an Activity context, a live instance and container, and a URL stored by an
        // earlier renderByUrl, and nothing happens unless the environment is debuggable.
        if (!(mContext instanceof Activity) || mInstance == null || TextUtils.isEmpty(mRenderUrl) || renderContainer == null) {
            return;
        }
        if (!MUSEnvironment.isDebuggable()) {
            return;
        }

        mMUSDebugPanel = new MUSDebugPanel(((Activity) mContext), renderContainer, mRenderUrl, mRenderUrl, new MUSDebugPanel.OnMockDataReady() {
            @Override
            public boolean onMockDataReady(JSONObject mockData) {
                // The first callback replaces null mock data with the last render data and always
                // reports success.
                if (mockData == null) {
                    mockData = mRenderData;
                }
                mInstance.refresh(mockData, null);
                return true;
            }
        }, new MUSDebugPanel.OnMockDataReady() {
            @Override
            public boolean onMockDataReady(JSONObject mockData) {
                // The second callback refreshes only after render has been called and returns
                // false otherwise.
                if (mInstance != null && mInstance.isRenderCalled()) {
                    mInstance.refresh(mockData, null);
                    return true;
                }
                return false;
            }
        });
        mMUSDebugPanel.setInstance(mInstance);
    }

    public void debugPanelDetach() {
        // The field is cleared after detaching, so further calls do nothing until the panel is
        // attached again.
        if (mMUSDebugPanel != null) {
            mMUSDebugPanel.detach();
            mMUSDebugPanel = null;
        }
    }

    public void destroy() {
        // The listener is removed before the instance is destroyed; after teardown, render,
        // refresh and event calls return early until createView builds a new instance.
        if (mInstance != null) {
            mInstance.removeRenderListener();
            mInstance.destroy();
            mInstance = null;
        }
        if (mInstanceConfig != null) {
            mInstanceConfig.setOnCreateViewListener(null);
            mInstanceConfig = null;
        }
        if (renderContainer != null) {
            renderContainer.removeAllViews();
            renderContainer = null;
        }
    }
}
