/*
 * Shows a list held in a view model attribute in a RecyclerView. The first sync on a view sets a
 * default layout manager if none is set and installs a ListAdapter for the attribute. While the
 * view is in a window, that adapter is registered on the view model's event bus. Later syncs only
 * refresh the adapter. The adapter reads the list again on every call, so its count, view types
 * and rows follow the attribute's current value. Each row is a FrameLayout whose single child is
 * built and bound by the BindService.
 */
package com.alibaba.wireless.mvvm.sync;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.BindService;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.event.ListItemClickEvent;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.view.MvvmLinearLayoutManager;
import com.taobao.uikit.feature.event.CommonAssembleEvent;

import java.util.Collections;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Synchroniser of list views: "list" binds the view model's list of item view models (or of
 * {@link ViewModelPOJO} rows, bound on the list's bus). Each row is the item's "layout" bound to the
 * item through the bind service; a tap on a row posts a ListItemClickEvent with the list's binding
 * path and the row's data. The rows are read again after the tap and when the view model's
 * bus tells that data has loaded.
 */
public class RecyclerViewSync extends ViewSync {

    @Override
    protected Class viewType() {
        return RecyclerView.class;
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        bind("list", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object changeInfo) {
                RecyclerView recyclerView = (RecyclerView) view;
                // A layout manager set in XML or by the caller is kept; the vertical default is
                // added only when none is set.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new MvvmLinearLayoutManager(view.getContext()));
                }
                // The adapter reads the list on every call, so a repeat sync only needs to notify
                // it. Returning here also keeps a second bus registration and a second attach
                // listener from being added.
                if (recyclerView.getAdapter() instanceof ListAdapter) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                    return;
                }
                ListAdapter adapter = new ListAdapter(key, viewModel);
                recyclerView.setAdapter(adapter);
                // With no view model or no bus, the list refreshes only through syncs and row
                // taps.
                if (viewModel != null && viewModel.getEventBus() != null) {
                    final ListAdapter busAdapter = adapter;
                    final IViewModel busViewModel = viewModel;
                    // The attach listener fires only on later attach events, so a view that is
                    // already in a window registers here.
                    if (recyclerView.getWindowToken() != null) {
                        busViewModel.getEventBus().register(busAdapter);
                    }
                    recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            busViewModel.getEventBus().register(busAdapter);
                            // catch up on loads missed while detached
                            busAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // A detached list gets no bus events; attaching it again registers the
                            // adapter and refreshes it.
                            busViewModel.getEventBus().unregister(busAdapter);
                        }
                    });
                }
            }
        });
    }

    public static class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final String key;
        private final IViewModel viewModel;

        ListAdapter(String key, IViewModel viewModel) {
            this.key = key;
            this.viewModel = viewModel;
        }

        /**
         * A missing or non-list value gives an empty list, so the count is 0 and no row is bound.
         */
        private List items() {
            Object value = AttributeUtil.getAttrValue(key, viewModel);
            return value instanceof List ? (List) value : Collections.emptyList();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEvent(CommonAssembleEvent event) {
            // Only load and no-data actions refresh the list. MainThread mode runs the notify on
            // the UI thread.
            if (event.getAction() == CommonAssembleEvent.Action.ON_DATA_LOAD
                    || event.getAction() == CommonAssembleEvent.Action.NO_DATA) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return items().size();
        }

        /**
         * A row built as a plain object is bound on the list's bus.
         */
        private IViewModel rowViewModel(int position) {
            Object item = items().get(position);
            // A plain-object row with no bus of its own is wrapped anew on each call, using the
            // list's bus, so its taps reach where the list listens. Rows that have a bus are
            // returned unchanged. Any other element is cast to IViewModel, so an element of
            // another type throws ClassCastException.
            if (item instanceof ViewModelPOJO && ((ViewModelPOJO) item).getEventBus() == null) {
                return new ViewModelPOJO(((ViewModelPOJO) item).getPojo(), viewModel.getEventBus());
            }
            return (IViewModel) item;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the row's layout resource id. For example, rows with two different
            // layout ids use two separate holder pools, and a row without an Integer layout gets
            // type 0.
            Object layout = AttributeUtil.getAttrValue("layout", rowViewModel(position));
            return layout instanceof Integer ? (Integer) layout : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder is an empty frame that is full width and wraps its height. The row
            // content is built per bind from the layout id.
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final IViewModel itemVM = rowViewModel(position);
            FrameLayout row = (FrameLayout) holder.itemView;
            // A recycled row still holds its previous content, so it is cleared first and keeps
            // exactly one child.
            row.removeAllViews();
            BindService bindService = ServiceManager.get(BindService.class);
            // holder.getItemViewType() is the layout id returned by getItemViewType.
            row.addView(bindService.bind(row, holder.getItemViewType(), itemVM));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the list's attribute key and the plain object for wrapped
                    // rows, or else the row view model. The whole list is then re-read.
                    itemVM.getEventBus().post(new ListItemClickEvent(key,
                            itemVM instanceof ViewModelPOJO ? ((ViewModelPOJO) itemVM).getPojo() : itemVM));
                    notifyDataSetChanged();
                }
            });
        }
    }
}
