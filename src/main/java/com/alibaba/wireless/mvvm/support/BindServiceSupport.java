package com.alibaba.wireless.mvvm.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.sync.ViewSync;

import com.taobao.uikit.feature.event.CommonAssembleEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Inflates the layout and binds each view whose tag holds binding attributes, written
 * "attribute=expression" and separated by ';' (e.g. "text=title;visibility=title_visibility").
 * The view's synchroniser (SyncManager, by view class) writes each attribute from the view model.
 * A page binding listens on the view model's bus (see {@link #bind}).
 */
public class BindServiceSupport implements BindService {

    @Override
    public View bind(Object owner, int layoutId, IViewModel viewModel) {
        BindContext bindContext = owner instanceof BindContext
                ? (BindContext) owner : new BindContext(owner, contextOf(owner));
        View root = LayoutInflater.from(bindContext.getContext()).inflate(layoutId, null, false);
        final PageBinding pageBinding = new PageBinding(viewModel);
        bindTree(root, bindContext, viewModel, pageBinding.bound);
        // A page (not a list row, whose owner is its row view) listens on its view model's bus:
        // the owner gets the bus's events, and the bound views are synced again when data loads.
        final EventBus eventBus = viewModel == null ? null : viewModel.getEventBus();
        if (eventBus != null && !(owner instanceof View)) {
            eventBus.register(pageBinding);
            // The page binding listens only while its views are attached, and catches up on reattach.
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!eventBus.isRegistered(pageBinding)) {
                        eventBus.register(pageBinding);
                        pageBinding.syncAll();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    eventBus.unregister(pageBinding);
                }
            });
            Object screen = bindContext.getOwner();
            if (!eventBus.isRegistered(screen)) {
                try {
                    eventBus.register(screen);
                } catch (EventBusException e) {
                    // an owner without event handlers listens to nothing
                }
            }
        }
        return root;
    }

    private void bindTree(View view, BindContext bindContext, IViewModel viewModel, List<AttributeEvent> bound) {
        Map<String, String> attrs = parseAttrs(view.getTag());
        if (!attrs.isEmpty()) {
            AttributeEvent attributeEvent = new AttributeEvent(view, attrs);
            ViewSync viewSync = SyncManager.REGISTER.find(view.getClass());
            viewSync.onCreateView(attributeEvent, bindContext);
            viewSync.syncToView(attributeEvent, viewModel);
            bound.add(attributeEvent);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindTree(group.getChildAt(i), bindContext, viewModel, bound);
            }
        }
    }

    /**
     * The bound views of a page, synced again from the view model when its data has loaded.
     */
    public static class PageBinding {

        private final IViewModel viewModel;
        private final List<AttributeEvent> bound = new ArrayList<>();

        PageBinding(IViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEvent(CommonAssembleEvent event) {
            if (event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD
                    || event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD_MORE) {
                syncAll();
            }
        }

        private void syncAll() {
            for (AttributeEvent attributeEvent : bound) {
                SyncManager.REGISTER.find(attributeEvent.getView().getClass()).syncToView(attributeEvent, viewModel);
            }
        }
    }

    static Map<String, String> parseAttrs(Object tag) {
        Map<String, String> attrs = new LinkedHashMap<>();
        if (tag instanceof String) {
            for (String pair : ((String) tag).split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    attrs.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return attrs;
    }

    private static Context contextOf(Object owner) {
        if (owner instanceof Context) {
            return (Context) owner;
        } else if (owner instanceof Fragment) {
            return ((Fragment) owner).getContext();
        } else if (owner instanceof android.app.Fragment) {
            return ((android.app.Fragment) owner).getActivity();
        } else if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        throw new IllegalArgumentException("no context to inflate in: " + owner);
    }
}
