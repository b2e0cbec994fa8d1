// Stand-in for the UI kit's RecyclerView: header and footer views around the app's adapter, and features
// (a DragToRefreshFeature is attached to every list).
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.uikit.feature.features.AbsFeature;
import com.taobao.uikit.feature.features.DragToRefreshFeature;

import java.util.ArrayList;
import java.util.List;

public class TRecyclerView extends RecyclerView {

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final List<AbsFeature<? super TRecyclerView>> features = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public TRecyclerView(Context context) {
        this(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DragToRefreshFeature dragToRefresh = new DragToRefreshFeature();
        dragToRefresh.setHost(this);
        features.add(dragToRefresh);
    }

    public AbsFeature<? super TRecyclerView> findFeature(Class<?> featureClass) {
        for (AbsFeature<? super TRecyclerView> feature : features) {
            if (featureClass.isInstance(feature)) {
                return feature;
            }
        }
        return null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        addHeaderView(headers.size(), view);
    }

    public void addHeaderView(int index, View view) {
        headers.add(index, view);
        changed();
    }

    public boolean removeHeaderView(View view) {
        boolean removed = headers.remove(view);
        changed();
        return removed;
    }

    public void addFooterView(View view) {
        footers.add(view);
        changed();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }


    private void changed() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Header and footer items take view types below the app's (negative: -1 - index, and -1001 - index). */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return -1 - position;
            }
            int p = position - headers.size();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            return -1001 - (p - inner.getItemCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType <= -1001) {
                return holder(footers.get(-1001 - viewType));
            }
            if (viewType < 0) {
                return holder(headers.get(-1 - viewType));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private ViewHolder holder(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout box = new FrameLayout(view.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(view);
            return new ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int p = position - headers.size();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }
    }
}
