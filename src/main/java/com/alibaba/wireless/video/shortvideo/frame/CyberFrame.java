/*
 * Renders a page described by a URL into a host ViewGroup through a FrameSDKInstance and measures
 * how long the first full render takes. The constructor wires a PageContext, its own EventBus, the
 * data repository and the page component factory, and registers this object as the render
 * listener; onCreateView then starts rendering, and onViewCreated puts the result into the root
 * and waits for every unfinished Dinamic component. When none remain unfinished, the time since
 * the ShortVideoActivity was created is reported once per activity. setVisible and setGone need
 * the root stored by onCreateView.
 */
package com.alibaba.wireless.video.shortvideo.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.binding.LayoutProtocolUrlParse;
import com.alibaba.wireless.cybertron.container.FrameSDKInstance;
import com.alibaba.wireless.cybertron.render.FramePageRender;
import com.alibaba.wireless.cybertron.render.ICTRenderListener;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.NativePageComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.video.performance.PerformanceTrack;
import com.alibaba.wireless.video.shortvideo.ShortVideoActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyberFrame implements ICTRenderListener {

    private static final String VIDEO_PAGE_BASE_URL = "https://cybert.m.market.example/page/index.html?" +
            "sceneName=chimera_64831";

    private Context context;
    private String mUrl;
    private String coverImg;
    private PageContext mPageContext;
    private FrameSDKInstance instance;
    private Map<String, String> mPageOptionParams = new HashMap<>();
    /**
     * Private bus for this page only, attached to mPageContext in the constructor.
     */
    private EventBus mBus = new EventBus();

    ViewGroup mRoot;
    /**
     * Components still rendering when the view was created; dxRenderListener checks this list on
     * each finish, and onViewCreated rebuilds it.
     */
    private List<DinamicUIComponent> onRenderComponents = new ArrayList<>();

    /**
     * Fires once per component; it returns while any collected component is unfinished, so only
     * the last finish commits. Example: with three pending components, the first two callbacks
     * return early and the third commits.
     */
    private DinamicUIComponent.DXRenderListener dxRenderListener = new DinamicUIComponent.DXRenderListener() {
        @Override
        public void onRenderFinish(long timeStamp) {
            Log.d("ShortVideoPerf", "render finish, all : " + onRenderComponents.size());
            for(DinamicUIComponent component : onRenderComponents) {
                if (component != null) {
                    if (!component.isRenderFinish()) {
                        Log.d("ShortVideoPerf", "wait render: " + component.getComponentType());
                        return;
                    }
                }
            }
            commitCyberRenderTime();
        }
    };

    public CyberFrame(Fragment fragment, String url, String coverImg) {
        this.context = fragment.getActivity();
        this.mUrl = url;
        this.coverImg = coverImg;

        mPageContext = new PageContext(context);
        mPageContext.attachEventBus(mBus);
        mPageContext.setRenderUrl(mUrl);
        mPageContext.utInfo.useNewExpose = true;
        // The fragment is held weakly so the page context does not keep it alive.
        mPageContext.setFragmentWeakRef(new WeakReference(fragment));
        instance = new FrameSDKInstance(mPageContext, new VideoCyberRepertory());

        instance.registerRenderListener(this);

        instance.setPageComponentFactory(new VideoPageComponentFactory());
    }
    /**
     * Does nothing when root is null or the URL is empty, leaving mRoot unset. The map parsed from
     * the URL becomes the render options, and coverImg is added to it.
     */
    public void onCreateView(ViewGroup root) {
        if (root != null && !TextUtils.isEmpty(mUrl)) {
            mRoot = root;
            mPageOptionParams = LayoutProtocolUrlParse.parse(mUrl);
            //用于构造component的数据
            mPageOptionParams.put("coverImg", coverImg);
            instance.renderByUrl("pagename", mUrl, mPageOptionParams, "");
            return;
        }
    }

    public void onDestroy() {
        instance.onDestroy();
        if (mRoot != null) {
            mRoot.removeAllViews();
        }
    }

    @Override
    public void onViewCreated(CTSDKInstance instance, View view) {
        // The rendered view replaces anything already in the root and is sized to fill it.
        if (mRoot != null) {
            mRoot.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRoot.addView(view);
            if(instance.getRenderer() instanceof FramePageRender) {
                if (((FramePageRender) instance.getRenderer()).getPageComponent() != null) {
                    NativePageComponent pageComponent = ((FramePageRender) instance.getRenderer()).getPageComponent();
                    // The wait list is cleared first so a second view creation does not keep
                    // components from an earlier render.
                    onRenderComponents.clear();
                    if (pageComponent.getUIComponents() != null) {
                        for (RocUIComponent component: pageComponent.getUIComponents()) {
                            if (component instanceof DinamicUIComponent) {
                                if (!((DinamicUIComponent)component).isRenderFinish()){
                                    ((DinamicUIComponent)component).setDxRenderListener(dxRenderListener);
                                    onRenderComponents.add((DinamicUIComponent)component);
                                }
                                //just monitoring dx render time
                            }
                        }
                        // If every component had already finished, no callback will arrive, so the
                        // time is committed here.
                        if (onRenderComponents.size() == 0) {
                            commitCyberRenderTime();
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onRefreshSuccess(CTSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRenderSuccess(CTSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(CTSDKInstance instance, String errCode, String msg) {

    }


    public void refresh() {
        if (instance != null) {
            instance.refreshComponents();
        }
    }

    public void setVisible() {
        mRoot.setVisibility(View.VISIBLE);
    }

    public void setGone() {
        mRoot.setVisibility(View.GONE);
    }

    /**
     * Reports only for a ShortVideoActivity and only once, guarded by its dxRenderTimeReported
     * flag. Example: activity created at 1000 ms and last component done at 1850 ms gives a cost
     * of 850 ms.
     */
    private void commitCyberRenderTime() {
        if (context instanceof ShortVideoActivity) {
            if (!((ShortVideoActivity) context).dxRenderTimeReported) {
                long cost = System.currentTimeMillis() - ((ShortVideoActivity) context).getCreateTime();
                Log.d("ShortVideoPerf", "cyber render cost time " + cost);
                PerformanceTrack.trackCyberFirstRenderTime(cost);
                ((ShortVideoActivity) context).dxRenderTimeReported = true;
            }
        }
    }
}
