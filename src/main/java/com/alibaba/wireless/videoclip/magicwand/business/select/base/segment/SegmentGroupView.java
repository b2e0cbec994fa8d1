/*
 * Horizontal RecyclerView that shows one cell per SegmentOpData, with cells built by the abstract
 * createItem. Each cell gets the inner callback rather than the outer one. The inner callback
 * forwards every event and query to the outer callback. On a cell click it then marks only that
 * entry as chosen and rebinds all rows. The adapter holds the caller's list by reference, so
 * callers must call notifySegmentChanged or notifyDataSetChanged after changing entries.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.ArrayList;
import java.util.List;

public abstract class SegmentGroupView<V extends BaseSegmentItemView<T>, T> extends RecyclerView {
    private InnerAdapter mAdapter;

    private OnItemViewCallback<T> mOutCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SegmentGroupView(@NonNull Context context, OnItemViewCallback<T> callback) {
        super(context);
        mOutCallback = callback;

        initView();
    }

    private void initView() {
        // Tells RecyclerView that adapter changes do not alter the list's own size, so those
        // changes need no relayout of the container.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new InnerAdapter();
        setAdapter(mAdapter);
    }

    private void selectIndex(int index) {
        mAdapter.selectIndex(index);
    }

    /**
     * mOutCallback is read on each call rather than captured, so a null outer callback makes both
     * queries return false and both events do nothing outward.
     */
    private OnItemViewCallback<T> mInnerCallback = new OnItemViewCallback<T>() {
        @Override
        public void OnItemViewClick(SegmentOpData<T> segmentOpData) {
            if (mOutCallback != null) {
                mOutCallback.OnItemViewClick(segmentOpData);
            }

            // Selection is applied after the outer callback returns, so any selection the caller
            // makes inside that callback is overridden by this click's index.
            mAdapter.selectIndex(segmentOpData.index);
        }

        @Override
        public void OnItemClearClick(SegmentOpData<T> segmentOpData) {
            if (mOutCallback != null) {
                mOutCallback.OnItemClearClick(segmentOpData);
            }
        }

        @Override
        public boolean showDelete() {
            if (mOutCallback != null) {
                return mOutCallback.showDelete();
            }
            return false;
        }

        @Override
        public boolean canEdit() {
            if (mOutCallback != null) {
                return mOutCallback.canEdit();
            }
            return false;
        }
    };

    public abstract V createItem(Context context, OnItemViewCallback<T> callback);

    /**
     * Keeps the given list object itself and rebinds every row.
     */
    public void setSegmentDataList(List<SegmentOpData<T>> datas) {
        mAdapter.setItemList(datas);
    }

    public void notifySegmentChanged(int index) {
        mAdapter.notifyItemChanged(index);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so getItemCount is 0 until a list is set.
         */
        private List<SegmentOpData<T>> mList = new ArrayList<>();

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public void setItemList(List<SegmentOpData<T>> datas) {
            mList = datas;
            notifyDataSetChanged();
        }

        public void selectIndex(int index) {
            for (int i = 0; i < mList.size(); i++) {
                SegmentOpData<T> bean = mList.get(i);
                // When index is in range, exactly one entry ends chosen; for example, index 1 of
                // three gives false, true, false. An out-of-range index clears all the flags.
                bean.isChosed = (i == index);
            }

            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            V renItem = createItem(parent.getContext(), mInnerCallback);
            // Each cell is a fixed square, UIConst.dp70 on both sides.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(UIConst.dp70, UIConst.dp70);
            renItem.setLayoutParams(params);
            return new InnerViewHolder(renItem);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InnerViewHolder innerViewHolder = (InnerViewHolder) holder;
            BaseSegmentItemView<T> baseSegmentItemView = (BaseSegmentItemView<T>) innerViewHolder.itemView;
            // Binding uses the adapter position as the list index; the entry's own index field is
            // not read here.
            baseSegmentItemView.bindData(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Plain holder: the item view is reached through itemView and cast back to the segment
         * view when binding.
         */
        class InnerViewHolder extends RecyclerView.ViewHolder {
            static {
                Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            }

            public InnerViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
