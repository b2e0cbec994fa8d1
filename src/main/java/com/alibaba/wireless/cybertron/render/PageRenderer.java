/*
 * Renders a layout protocol as a scrolling list. Each protocol component becomes a UI component,
 * and the built list feeds one RocBaseAdapter inside a TRecyclerView, which the render listener is
 * given. asyncRender builds the view the first time, and update rebuilds the components for a view
 * that already exists; both move to the main thread first. mComponents is the shared state: it is
 * rebuilt from the current protocol on each render and read or trimmed by getAllComponents,
 * removeComponent and the refresh methods.
 */
package com.alibaba.wireless.cybertron.render;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.common.CTErrorCode;
import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.alibaba.wireless.cybertron.model.CTComponentDO;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.DinamicComponent;
import com.alibaba.wireless.roc.component.DinamicUIComponent;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.mvvm.list.RocBaseAdapter;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.util.Handler_;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders a layout protocol as a list page: one UI component a protocol component ("dinamic"
 * templates, or the native component registered under its type), in a TRecyclerView; a
 * "staggered" page lays them out in two columns. Data the protocol carries for a component is
 * bound into it.
 */
public class PageRenderer implements IRenderer {

    protected LayoutProtocolDO protocol;
    protected CTSDKInstance instance;
    protected String sceneName;
    private final RocBaseAdapter mAdapter = new RocBaseAdapter();
    private final ArrayList<RocUIComponent> mComponents = new ArrayList<>();
    /**
     * Created once, on the first main-thread render; null means nothing has been rendered yet, and
     * update checks for that.
     */
    private TRecyclerView mListView;

    public PageRenderer(LayoutProtocolDO protocol, CTSDKInstance instance) {
        this.protocol = protocol;
        this.instance = instance;
        this.sceneName = instance.getContext().getSceneName();
    }

    @Override
    public void asyncRender() {
        // Posting this same method means a call from a worker thread runs again from the top on
        // the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler_.getInstance().post(this::asyncRender);
            return;
        }
        buildComponents();
        if (mListView == null) {
            mListView = new TRecyclerView(instance.getContext());
            // The layout type is read only when the list view is first made, so an update that
            // changes it keeps the first layout manager.
            if ("staggered".equals(protocol.getPageLayoutType())) {
                mListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            } else {
                mListView.setLayoutManager(new LinearLayoutManager(instance.getContext()));
            }
            mListView.setAdapter(mAdapter);
        }
        mAdapter.setData(mComponents);
        ICTRenderListener listener = instance.getRenderListener();
        if (listener == null) {
            return;
        }
        // An empty list (no components, only null ones or only unregistered ones) is an error; the
        // adapter is still given the empty list, but onViewCreated is not called.
        if (mComponents.isEmpty()) {
            listener.onException(instance, CTErrorCode.CT_ERR_PROTOCOL_EMPTY.getErrorCode(), CTErrorCode.CT_ERR_PROTOCOL_EMPTY.getErrorMsg());
            CTRemoteLog.remoteLoge(sceneName, CTErrorCode.CT_ERR_PROTOCOL_EMPTY.getErrorCode(), CTErrorCode.CT_ERR_PROTOCOL_EMPTY.getErrorMsg());
            return;
        }
        listener.onViewCreated(instance, mListView);
        listener.onRenderSuccess(instance, mListView.getMeasuredWidth(), mListView.getMeasuredHeight());
    }

    @Override
    public void update(LayoutProtocolDO protocol) {
        this.protocol = protocol;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler_.getInstance().post(() -> update(protocol));
            return;
        }
        // Before any render there is no view to refresh, so update falls back to a full render,
        // which reports onViewCreated rather than onRefreshSuccess.
        if (mListView == null) {
            asyncRender();
            return;
        }
        mAdapter.onDestroy();
        buildComponents();
        mAdapter.setData(mComponents);
        // Unlike asyncRender, update does not report an empty rebuilt list as an error.
        if (instance.getRenderListener() != null) {
            instance.getRenderListener().onRefreshSuccess(instance, mListView.getMeasuredWidth(), mListView.getMeasuredHeight());
        }
    }

    private void buildComponents() {
        mComponents.clear();
        List<CTComponentDO> componentDOs = protocol.getComponents();
        if (componentDOs == null) {
            return;
        }
        for (CTComponentDO componentDO : componentDOs) {
            if (componentDO == null) {
                continue;
            }
            RocUIComponent uiComponent = createUIComponent(componentDO);
            if (uiComponent != null) {
                mComponents.add(uiComponent);
            }
        }
    }

    private RocUIComponent createUIComponent(CTComponentDO componentDO) {
        ComponentContext context = new ComponentContext(instance.getContext());
        RocComponent component;
        RocUIComponent uiComponent;
        // For example, a component whose render type is "dinamic" always gets a new
        // DinamicUIComponent; any other render type looks up its component type in
        // ComponentRegister.
        if ("dinamic".equals(componentDO.getRenderType())) {
            component = new DinamicComponent(context, componentDO);
            uiComponent = new DinamicUIComponent(context);
        } else {
            component = new RocComponent(context, componentDO);
            uiComponent = ComponentRegister.get(componentDO.getComponentType());
            if (uiComponent == null) {
                // An unknown type is reported and left out of the page.
                if (!TextUtils.isEmpty(componentDO.getComponentType())) {
                    Map<String, String> args = new HashMap<>(2);
                    args.put("type", componentDO.getComponentType());
                    CTRemoteLog.remoteLoge(sceneName, "COMPONENT_NOT_REGISTER", "component not registered", args);
                }
                return null;
            }
            uiComponent.mContext = context;
        }
        component.setPageLayoutType(protocol.getPageLayoutType());
        // The link goes both ways: the data component reports to the UI component as its listener,
        // and the UI component holds the data component.
        component.setComponentListener(uiComponent);
        uiComponent.setRocComponent(component);
        // A converter is made for each UI component, for the class its getTransferClass returns.
        uiComponent.setConverter(instance.getConverterFactory().create(uiComponent.getTransferClass()));
        // Inline data is bound at once as a JSON string; a component without inline data is added
        // unbound.
        if (componentDO.getData() != null) {
            component.bindData(componentDO.getData().toJSONString());
        }
        return uiComponent;
    }

    public List<RocUIComponent> getAllComponents() {
        return mComponents;
    }

    public void removeComponent(RocUIComponent component) {
        // Only a component that was in the list is destroyed, and only then is the adapter
        // refreshed; an unknown component is ignored.
        if (mComponents.remove(component)) {
            component.onDestroy();
            mAdapter.setData(mComponents);
        }
    }

    public RocBaseAdapter getAdapter() {
        return mAdapter;
    }

    public View getView() {
        return mListView;
    }

    @Override
    public void refreshComponents() {
        for (RocUIComponent component : mComponents) {
            refreshComponent(component.getRocComponent());
        }
    }

    @Override
    public void refreshComponent(RocComponent component) {
        if (component == null) {
            return;
        }
        for (RocUIComponent uiComponent : mComponents) {
            // Matching is by identity, and every UI component holding that data component is
            // notified, not just the first.
            if (uiComponent.getRocComponent() == component) {
                uiComponent.notifyItemChange(true);
            }
        }
    }

    @Override
    public void destroy() {
        // Only the adapter is torn down; mComponents and mListView are kept.
        mAdapter.onDestroy();
    }
}
