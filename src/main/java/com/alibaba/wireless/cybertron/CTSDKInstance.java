/*
 * Takes one page from its URL to a live renderer. renderByUrl stores the URL and options in the
 * PageContext and calls load, which asks the repertory for the layout protocol. When the protocol
 * arrives, its page id is recorded and an optional page component factory fills in missing
 * component data. Then either the current renderer is updated (on refresh) or a new one from
 * createRender gets asyncRender. Failures reach the render listener if one is set, and onDestroy
 * sets a flag that turns later callbacks into no-ops; refresh needs renderByUrl to have set the
 * URL first.
 */
package com.alibaba.wireless.cybertron;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.model.CTComponentDO;
import com.alibaba.wireless.cybertron.protocol.CTPageProtocol;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.page.PageComponent;
import com.alibaba.wireless.cybertron.datasource.IRepertory;
import com.alibaba.wireless.cybertron.datasource.LayoutProtocolRepertory;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.cybertron.render.ICTRenderListener;
import com.alibaba.wireless.cybertron.render.IRenderer;
import com.alibaba.wireless.cybertron.render.PageRenderer;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.converter.Converter;
import com.alibaba.wireless.roc.converter.DefaultConverterFactory;
import com.alibaba.wireless.util.Handler_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One cybertron page: loads the page's layout protocol from its repertory (by default the backend
 * through the app's network service), has a renderer build the page from it and tells the render
 * listener. A refresh loads the protocol again and binds it into the page already shown.
 */
public class CTSDKInstance {

    protected PageContext mContext;
    protected IRepertory mRepertory;
    protected ICTRenderListener mRenderListener;
    protected IRenderer mRenderer;
    protected Converter.Factory mConverterFactory = DefaultConverterFactory.newInstance();
    protected String mPageName;
    protected String mUrl;
    protected Object mJsonInitData;
    /**
     * Accumulates across renderByUrl calls: keys from earlier option maps stay unless a later map
     * overwrites them.
     */
    public Map<String, String> options = new HashMap<>();
    private IPageComponentFactory mPageComponentFactory;
    private Fragment mRootFragment;
    private ListComponentDataCallback mListComponentDataCallback;
    /**
     * Set only by onDestroy and never cleared; load's callbacks check it, so a result that arrives
     * after destruction is dropped.
     */
    private boolean destroyed;
    private final Tracing mTracing = new Tracing();

    public CTSDKInstance(Context context) {
        this(context, new LayoutProtocolRepertory());
    }

    public CTSDKInstance(Context context, IRepertory repertory) {
        // A context that is already a PageContext is used as is, and any other is wrapped in a new
        // one; a null repertory falls back to LayoutProtocolRepertory.
        mContext = context instanceof PageContext ? (PageContext) context : new PageContext(context);
        mRepertory = repertory != null ? repertory : new LayoutProtocolRepertory();
    }

    public PageContext getContext() {
        return mContext;
    }

    public void registerRenderListener(ICTRenderListener listener) {
        mRenderListener = listener;
    }

    public Tracing getTracing() {
        return mTracing;
    }

    public ICTRenderListener getRenderListener() {
        return mRenderListener;
    }

    public IRenderer getRenderer() {
        return mRenderer;
    }

    public Converter.Factory getConverterFactory() {
        return mConverterFactory;
    }

    public void setConverterFactory(Converter.Factory converterFactory) {
        mConverterFactory = converterFactory;
    }

    public Object getJsonInitData() {
        return mJsonInitData;
    }


    public String getUrl() {
        return mUrl;
    }

    /**
     * Renders the page of url; option values go to the protocol request with the URL, initData
     * is kept for renderers that draw local data.
     */
    public void renderByUrl(String pageName, String url, Map<String, String> option, Object initData) {
        mPageName = pageName;
        mUrl = url;
        mJsonInitData = initData;
        // A null option map adds nothing; URL is put afterwards, so an option named URL is always
        // replaced by the url argument.
        if (option != null) {
            options.putAll(option);
        }
        options.put("URL", url);
        mContext.setRenderUrl(url);
        mContext.setOption(options);
        load(false);
    }

    /**
     * Loads the protocol again; force renders it anew even when a page is shown.
     */
    public void refresh(boolean force) {
        // Without a URL from renderByUrl there is nothing to load, so refresh does nothing.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Dropping the renderer here makes load's callback take the create branch even though
        // refresh is true: refresh(true) builds a new renderer, while refresh(false) with a
        // renderer present calls update on it.
        if (force && mRenderer != null) {
            mRenderer.destroy();
            mRenderer = null;
        }
        load(true);
    }

    public void refreshComponents() {
        if (mRenderer != null) {
            mRenderer.refreshComponents();
        }
    }

    private void load(final boolean refresh) {
        // The repertory gets a copy of the options, so anything it adds or removes leaves this
        // instance's map unchanged.
        mRepertory.getLayoutProtocol(mContext.getSceneName(), new HashMap<>(options), new IRepertory.Callback() {
            @Override
            public void onLoaded(LayoutProtocolDO protocol) {
                if (destroyed) {
                    return;
                }
                // The page id and the factory's data are applied before rendering, so the renderer
                // sees components whose data has been filled in.
                mContext.setProtocolPageId(protocol.getPageId());
                applyPageComponentFactory(protocol);
                if (refresh && mRenderer != null) {
                    mRenderer.update(protocol);
                } else {
                    // A renderer left from an earlier load is destroyed before it is replaced.
                    if (mRenderer != null) {
                        mRenderer.destroy();
                    }
                    mRenderer = createRender(protocol);
                    mRenderer.asyncRender();
                }
            }

            @Override
            public void onFailed(final String errCode, final String errMsg) {
                // The error goes through Handler_, and destroyed is checked when the runnable
                // runs, because the page may be destroyed between the failure and that moment.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && mRenderListener != null) {
                            mRenderListener.onException(CTSDKInstance.this, errCode, errMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * With a page component factory, the page's data comes from the factory's page component:
     * components without data get the data it bound, and the list data goes to the listener.
     */
    private void applyPageComponentFactory(LayoutProtocolDO protocol) {
        if (mPageComponentFactory == null) {
            return;
        }
        PageComponent page = mPageComponentFactory.create(this, CTPageProtocol.from(protocol), new HashMap<>(options));
        List<RocComponent> rocComponents = page.getRocComponents();
        List<CTComponentDO> components = protocol.getComponents();
        // Components and page components are paired by index up to the shorter list: with three
        // components and two page components, only the first two are looked at, and only a
        // non-null component with null data takes the page component's original data.
        for (int i = 0; components != null && i < components.size() && i < rocComponents.size(); i++) {
            if (components.get(i) != null && components.get(i).getData() == null) {
                components.get(i).setData(rocComponents.get(i).getOriginalData());
            }
        }
        // The callback gets the page data's data object only when a callback is set and the page
        // data is a JSONObject.
        if (mListComponentDataCallback != null && page.getPageData() instanceof JSONObject) {
            mListComponentDataCallback.onData(((JSONObject) page.getPageData()).getJSONObject("data"));
        }
    }

    public IPageComponentFactory getPageComponentFactory() {
        return mPageComponentFactory;
    }

    public void setPageComponentFactory(IPageComponentFactory factory) {
        mPageComponentFactory = factory;
    }

    public void setRootFragment(Fragment fragment) {
        mRootFragment = fragment;
    }

    public Fragment getRootFragment() {
        return mRootFragment;
    }

    public void setListComponentDataListener(ListComponentDataCallback callback) {
        mListComponentDataCallback = callback;
    }

    /**
     * Told the list data of the page (with its success flag).
     */
    public interface ListComponentDataCallback {
        void onData(Object data);
    }

    protected IRenderer createRender(LayoutProtocolDO protocolDO) {
        return new PageRenderer(protocolDO, this);
    }

    public void onDestroy() {
        // The flag is set before the renderer is destroyed; the renderer field is not cleared, so
        // getRenderer still returns it afterwards.
        destroyed = true;
        if (mRenderer != null) {
            mRenderer.destroy();
        }
        mRenderListener = null;
    }

    /**
     * The render stages this page went through: when the protocol parse started (elapsed
     * realtime, ms; 0 before any).
     */
    public static class Tracing {
        private long mParseProtocolTime;

        public void trackParseProtocol() {
            // Each call overwrites the time, so it holds the most recent parse start.
            mParseProtocolTime = android.os.SystemClock.elapsedRealtime();
        }

        public long getParseProtocolTime() {
            return mParseProtocolTime;
        }
    }
}
