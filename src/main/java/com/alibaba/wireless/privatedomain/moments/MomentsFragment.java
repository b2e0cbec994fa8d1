/*
 * Renders a fixed Cybertron page and adapts it to its host and its feed tab. A static block
 * registers the "dynamic_tab" and "moments_filter" component factories and fills the set of
 * parameter keys to forward. onAttach merges MomentsActivity parameters into the arguments and the
 * page URL. onCreate installs a tab-scroll listener that recolors the DynamicTabComponent picked
 * up in onViewCreated. onViewCreated also clears the tab's reach-top flag on upward scroll and
 * asks a gateway whether to open a popup URL. The presence of that tab suppresses the base
 * page-appear tracking, and onPause caches the data of the clicked feed item.
 */
package com.alibaba.wireless.privatedomain.moments;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.cybertron.render.PageRenderer;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.privatedomain.moments.cache.FirstScreenCache;
import com.alibaba.wireless.privatedomain.moments.component.DynamicTabComponent;
import com.alibaba.wireless.privatedomain.moments.component.filter.FilterComponent;
import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MomentsFragment extends CyberDataTrackFragment {

    /**
     * Keys in this set, and any key starting with "transData_", are copied from the activity
     * parameters into the page URL query.
     */
    public static final Set<String> transKeySet = new HashSet<>();
    private boolean isSkipTrack = false;
    private DynamicTabComponent bottomFeedTab;
    private DynamicTabComponent.OnTabScrollListener tabScrollListener;
    /**
     * Static so that onDestroy can tell whether this instance's listener is still the one
     * installed on DynamicTabComponent.
     */
    private static DynamicTabComponent.OnTabScrollListener activeTabScrollListener;

    static {
        // Registration runs once per class load. Each supplier call builds a new component bound
        // to the application context, not to an activity.
        ComponentRegister.register("dynamic_tab", new Supplier<RocUIComponent>() {
            @Override
            public RocUIComponent get() {
                return new DynamicTabComponent(AppUtil.getApplication());
            }
        });
        ComponentRegister.register("moments_filter", new Supplier<RocUIComponent>() {
            @Override
            public RocUIComponent get() {
                return new FilterComponent(AppUtil.getApplication());
            }
        });
        transKeySet.add("spm");
        transKeySet.add("messageId");
        transKeySet.add("channelId");
        transKeySet.add("channelName");
        transKeySet.add("templateId");
        transKeySet.add("topFeedId");
        transKeySet.add("object_type");
        transKeySet.add("object_id");
        transKeySet.add("sellerId");
    }

    /**
     * onAttach later extends these arguments when the host is a MomentsActivity.
     */
    public static MomentsFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("sceneName", "pegasus_2016325");
        args.putString("isLazy", "true");
        args.putString("URL", "https://page.example/private_domain/private_domain_native/d7bk2a83p/index.html?__pageId__=2016325&sceneName=pegasus_2016325&pegasus_pageId=2016325");
        MomentsFragment fragment = new MomentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The arguments Bundle is modified in place. It must contain "URL", as newInstance sets
        // it, or parsing fails.
        Bundle bundle = getArguments();
        if (context instanceof MomentsActivity) {
            Map<String, String> params = ((MomentsActivity)context).getParams_2();
            Uri originalUri = Uri.parse(bundle.getString("URL"));
            Uri.Builder builder = originalUri.buildUpon();
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                // Every parameter is copied into the arguments, overwriting same-named entries,
                // but only forwarded keys reach the URL. For example, params {spm=a, foo=b} add
                // both to the bundle and append only spm=a.
                bundle.putString(key, params.get(key));
                if (!TextUtils.isEmpty(key) && (transKeySet.contains(key) || key.startsWith("transData_"))) {
                    builder.appendQueryParameter(key, params.get(key));
                }
            }
            // The rebuilt URL replaces the original, even if a parameter named "URL" was copied in
            // the loop above.
            bundle.putString("URL", builder.build().toString());
        }
        // The merge happens before super.onAttach, so anything the base class reads from the
        // arguments during attach already sees the merged values.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is static on DynamicTabComponent, so onDestroy resets it to null to drop
        // the reference to this fragment, unless a newer fragment has set its own listener.
        tabScrollListener = new DynamicTabComponent.OnTabScrollListener() {
            @Override
            public void onReachTop(boolean isReachTop) {
                // At the top the tab gets a flat #f2f2f2 background; otherwise it gets the
                // dynamic_tab_bg drawable. The null checks cover pages without the tab and events
                // that arrive before onViewCreated.
                if (isReachTop) {
                    if (bottomFeedTab != null) {
                        bottomFeedTab.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    }
                } else {
                    if (bottomFeedTab != null) {
                        bottomFeedTab.setBackgroundRes(R.drawable.dynamic_tab_bg);
                    }
                }
            }
        };
        activeTabScrollListener = tabScrollListener;
        DynamicTabComponent.setOnTabScrollListener(tabScrollListener);
    }

    @Override
    public void onViewCreated(CTSDKInstance instance, View contentView) {
        super.onViewCreated(instance, contentView);
        // If the page holds several DynamicTabComponents, the last one in list order becomes
        // bottomFeedTab.
        List<RocUIComponent> components = ((PageRenderer)mInstance.getRenderer()).getAllComponents();
        for (RocUIComponent component : components) {
            if (component instanceof DynamicTabComponent) {
                // With the tab present, pageAppear and pageDisAppear skip the base class tracking.
                isSkipTrack = true;
                bottomFeedTab = (DynamicTabComponent)component;
            }
        }

        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A negative dy means an upward scroll, which clears the shared reach-top
                    // flag, but only when it is currently set.
                    if (dy < 0) {
                        if (DynamicTabComponent.isIsReachTop()) {
                            DynamicTabComponent.setReachTop(false);
                        }
                    }
                }
            });
        }
        // The popup check is sent on every view creation, with no local guard against repeats.
        checkZeroPopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) {
            // Components are refreshed on every resume once the instance exists.
            mInstance.refreshComponents();
        }
    }

    @Override
    public void pageAppear() {
        if (!isSkipTrack) {
            super.pageAppear();
        }
    }

    @Override
    public void pageDisAppear(boolean force) {
        if (!isSkipTrack) {
            super.pageDisAppear(force);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mInstance != null && mInstance.getRenderer() instanceof PageRenderer) {
                // The bounds check discards negative or stale positions that do not map onto the
                // adapter's current components.
                int clickPosition = getClickPosition();
                List<RocUIComponent> components = ((PageRenderer)mInstance.getRenderer()).getAdapter().getComponents();
                if (clickPosition >= 0 && clickPosition < components.size()) {
                    RocUIComponent component = components.get(clickPosition);
                    if (component instanceof DinamicUIComponent) {
                        // A failed cast or other error in this block is caught below and only
                        // logged.
                        DinamicComponentData data = (DinamicComponentData)component.getData();
                        String feedId = data.getString("feedId");
                        if (!TextUtils.isEmpty(feedId)) {
                            // The first cached entry for a feedId is kept, so later clicks on the
                            // same feed do not overwrite it.
                            if (!FirstScreenCache.getInstance().containsKey("privateDomain", feedId)) {
                                FirstScreenCache.getInstance().putData("privateDomain", feedId, data.toJSONString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared only when no newer fragment has replaced it since this one's
        // onCreate.
        if (activeTabScrollListener == tabScrollListener) {
            activeTabScrollListener = null;
            DynamicTabComponent.setOnTabScrollListener(null);
        }
    }

    /**
     * Calls the gateway with fcGroup "private-crm", fcName "member-feed-scene" and serviceName
     * "momentZeroRecPop", sending an empty params object and requiring a session.
     */
    private void checkZeroPopup() {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.mbox.fc.common.gateway";
        mtopApi.VERSION = "2.0";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("fcGroup", "private-crm");
        mtopApi.put("fcName", "member-feed-scene");
        mtopApi.put("serviceName", "momentZeroRecPop");
        mtopApi.put("params", new JSONObject());
        NetRequest request = new NetRequest(mtopApi, POJOResponse.class);
        ServiceManager.get(NetService.class).asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Navigation needs several things to hold: a successful transport result, a
                // successful API result, non-null data, needPop true (a missing value reads as
                // false) and a non-empty url.
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    POJOResponse pojoResponse = (POJOResponse)netResult.getData();
                    if (pojoResponse != null && pojoResponse.getData() != null) {
                        JSONObject data = pojoResponse.getData();
                        if (data.getBooleanValue("needPop")) {
                            String url = data.getString("url");
                            if (!TextUtils.isEmpty(url)) {
                                Navn.from(getActivity()).to(Uri.parse(url));
                            }
                        }
                    }
                }

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }
}
