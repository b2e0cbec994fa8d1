/*
 * Hosts a cybertron page in a fragment: onAttach copies the string arguments into mParamMap and
 * builds a single PageContext and CTSDKInstance tied to the fragment's own event bus. Every
 * lifecycle and visibility callback funnels into loadPage, which asks the instance to render the
 * URL only while rendered is false. The instance answers through the ICTRenderListener callbacks.
 * onViewCreated swaps the page view into the container and, for a TRecyclerView, sets up dividers,
 * tap tracking and the drag-to-refresh feature on the same bus. Drag events come back to onEvent
 * on the main thread, and refresh or error callbacks post a RESET refresh event on that bus.
 * onDestroy unregisters from the bus and destroys the instance.
 */
package com.alibaba.wireless.cybertron.bundle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.factory.IPageComponentFactory;
import com.alibaba.wireless.cybertron.render.ICTRenderListener;
import com.alibaba.wireless.cybertron.render.PageRenderer;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.event.ComponentEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.uikit.feature.event.DragToRefreshFeatureEvent;
import com.taobao.uikit.feature.features.DragToRefreshFeature;
import com.taobao.uikit.feature.features.pullrefresh.RefreshEvent;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * A cybertron page in a fragment. Its arguments give the page URL ("URL") and the page options
 * (every other string argument); the page renders on the first resume (a lazy page: once shown), pulling the list down
 * refreshes it. Argument "disable_list_show_no_data" = "true" keeps a failed load quiet.
 */
public class CybertronFragment extends Fragment implements ICTRenderListener {

    protected CTSDKInstance mInstance;
    protected PageContext mPageContext;
    protected EventBus mBus = new EventBus();
    /**
     * Holds only String arguments under their bundle keys. An int or boolean extra is skipped, so
     * every lookup here yields a String or null.
     */
    protected Map<String, String> mParamMap = new HashMap<>();
    protected ViewGroup mRootView;
    protected ViewGroup mContainer;
    protected TRecyclerView mRecyclerView;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected String url;
    protected String sceneName;
    protected boolean autoPlayVideo;
    /**
     * Set before renderByUrl so that repeated resume and visibility callbacks start one render.
     * onException clears it when no list is showing, which lets the next loadPage try again.
     */
    protected boolean rendered;
    /**
     * Stays at this value until the touch listener set up in initRecyclerView records a tap.
     */
    private int mClickPosition = -1;

    @Override
    public void onAttach(Context context) {
        // Runs on every attach: mParamMap is refilled, with later values overwriting keys, but the
        // page context and instance are built only on the first attach, so a re-attached fragment
        // keeps its render state.
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (bundle.get(key) instanceof String) {
                    mParamMap.put(key, bundle.getString(key));
                }
            }
        }
        url = mParamMap.get("URL");
        sceneName = mParamMap.get("sceneName");
        // Only the exact string "true" turns this on; "TRUE" or "1" leave it false.
        autoPlayVideo = "true".equals(mParamMap.get("autoPlayVideo"));
        if (mInstance == null) {
            mPageContext = new PageContext(context);
            mPageContext.attachEventBus(mBus);
            mPageContext.setRenderUrl(url);
            mPageContext.setFragmentWeakRef(new WeakReference<Fragment>(this));
            // createInstance is the hook through which a subclass supplies its own instance type.
            mInstance = createInstance(mPageContext);
            IPageComponentFactory factory = createPageComponentFactory();
            if (factory != null) {
                mInstance.setPageComponentFactory(factory);
            }
            // Registering the fragment is what makes onViewCreated, onRefreshSuccess and
            // onException get called for this page.
            mInstance.registerRenderListener(this);
        }
    }

    protected CTSDKInstance createInstance(PageContext context) {
        return new CTSDKInstance(context);
    }

    /** The page component factory of a subclass's page; null keeps the instance's own. */
    protected IPageComponentFactory createPageComponentFactory() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate can run again for the same object, and greenrobot EventBus refuses a subscriber
        // that is already registered, so the check prevents a second register.
        if (!mBus.isRegistered(this)) {
            mBus.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        // Layouts without a cybertron_container view use the root itself as the host, so
        // onViewCreated puts the page view straight into the root.
        mContainer = mRootView.findViewById(R.id.cybertron_container);
        if (mContainer == null) {
            mContainer = mRootView;
        }
        return mRootView;
    }

    protected int getLayoutId() {
        return R.layout.cybertron_fragment_layout;
    }

    /** Layout shown at the end of the list while the next page loads; 0 for none. */
    protected int getListFooterLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; after the first successful start, the rendered flag turns later
        // calls into no-ops.
        loadPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can change the hint after the fragment is already resumed, and onResume will not
        // run again, so the load is tried here as well.
        if (isVisibleToUser && isResumed()) {
            loadPage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again by a transaction is not resumed again, so showing it also tries
        // the load.
        if (!hidden && isResumed()) {
            loadPage();
        }
    }

    protected void loadPage() {
        // A lazy page ("isLazy" = "true") waits until it is the page the user sees.
        if ("true".equals(mParamMap.get("isLazy")) && (isHidden() || !getUserVisibleHint())) {
            return;
        }
        // All three conditions must hold. With an empty URL nothing ever renders, and no error is
        // reported from here.
        if (!rendered && mInstance != null && !TextUtils.isEmpty(url)) {
            rendered = true;
            mInstance.renderByUrl(getPageName(), url, mParamMap, null);
        }
    }

    public String getPageName() {
        // mPageContext is only set in onAttach, so calling this on a fragment that was never
        // attached throws a NullPointerException.
        return TextUtils.isEmpty(sceneName) ? mPageContext.getSceneName() : sceneName;
    }

    /** Adapter position of the list item last tapped; -1 before any tap. */
    public int getClickPosition() {
        return mClickPosition;
    }

    public TRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** Loads the page's protocol again and binds it into the list shown. */
    public void refresh() {
        if (mInstance != null) {
            // Does nothing before onAttach has built the instance.
            mInstance.refresh(false);
        }
    }

    protected void pullToRefresh() {
        // Hook that subclasses override to change what a pull does; the base simply reloads.
        refresh();
    }

    protected void setupRecyclerViewStyle() {
        // The decoration is created once and reused, so removeItemDecoration on the next line can
        // find the same object.
        if (mItemDecoration == null) {
            mItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        }
        // Removing first keeps repeated calls from stacking the same decoration.
        mRecyclerView.removeItemDecoration(mItemDecoration);
        mRecyclerView.addItemDecoration(mItemDecoration);
    }

    protected void initRecyclerView() {
        setupRecyclerViewStyle();
        // Records the adapter position under the finger on ACTION_UP only. For example, tapping
        // the third row stores 2, and a row not found gives -1. Returning false never steals the
        // gesture, so the row's own click still fires.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        mClickPosition = rv.getChildAdapterPosition(child);
                    }
                }
                return false;
            }
        });
        DragToRefreshFeature feature = (DragToRefreshFeature) mRecyclerView.findFeature(DragToRefreshFeature.class);
        // A list without a DragToRefreshFeature gets neither the bus nor a footer, so this
        // fragment receives no drag events from it.
        if (feature != null) {
            feature.setEventBus(mBus);
            if (getListFooterLayoutId() != 0) {
                feature.setCustomFooterResID(getListFooterLayoutId());
            }
        }
    }

    @Override
    public void onViewCreated(CTSDKInstance instance, View view) {
        // mContainer is set in onCreateView; a view reported before that is dropped.
        if (mContainer == null) {
            return;
        }
        // Clears the previous page view so that a new render replaces it instead of stacking under
        // it.
        mContainer.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(view);
        if (view instanceof TRecyclerView) {
            mRecyclerView = (TRecyclerView) view;
            initRecyclerView();
        }
    }

    @Override
    public void onRenderSuccess(CTSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(CTSDKInstance instance, int width, int height) {
        // Sent after a refresh finishes, on the same bus the drag feature was given.
        mBus.post(new RefreshEvent(RefreshEvent.RESET));
    }

    @Override
    public void onException(CTSDKInstance instance, String errCode, String msg) {
        mBus.post(new RefreshEvent(RefreshEvent.RESET));
        // A page shown from the protocol loaded earlier stays as it is.
        if (mRecyclerView == null) {
            rendered = false;
        }
        // Only the exact value "true" silences the toast. Once the fragment is detached
        // getContext() is null, so a late error shows nothing.
        if (!"true".equals(mParamMap.get("disable_list_show_no_data")) && getContext() != null) {
            ToastUtil.showToast(getContext(), msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DragToRefreshFeatureEvent event) {
        // REFRESH leads to pullToRefresh; any other action gets NO_MORE_DATA.
        if (event.getAction() == DragToRefreshFeatureEvent.Action.REFRESH) {
            pullToRefresh();
        } else {
            // A protocol page has no further pages: the list stops asking.
            mBus.post(new RefreshEvent(RefreshEvent.NO_MORE_DATA));
        }
    }

    /**
     * The removal happens only when the instance's renderer is a PageRenderer; otherwise the event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ComponentEvent event) {
        // A card asks to leave the page (e.g. after it was deleted).
        if ("remove_component".equals(event.getEventName()) && event.getUiComponent() != null
                && mInstance != null && mInstance.getRenderer() instanceof PageRenderer) {
            ((PageRenderer) mInstance.getRenderer()).removeComponent(event.getUiComponent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases the bus's hold on this fragment before the instance is destroyed.
        if (mBus.isRegistered(this)) {
            mBus.unregister(this);
        }
        if (mInstance != null) {
            mInstance.onDestroy();
        }
    }
}
