package com.taobao.message.uikit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows may use different layouts: each item's layout id comes from
 * mapData2Id, a row view is reused only for an item of the same layout, and its holder is kept in
 * the view's tag.
 */
public abstract class BaseMultiTypesListAdapter<VH, T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDataList;
    protected LayoutInflater mInflater;
    private final int mTypeCount;
    // Layout ids in the order they were first seen; the index is the view type.
    private final List<Integer> mLayoutIds = new ArrayList<>();

    public BaseMultiTypesListAdapter(Context context, int typeCount, List<T> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTypeCount = Math.max(1, typeCount);
        mDataList = dataList;
    }

    protected abstract int mapData2Id(T data);

    protected abstract VH view2Holder(View view, int position);

    protected abstract void bindViewHolder(VH holder, T data, int position);

    protected abstract View inflateByResourceId(int resourceId, ViewGroup parent);

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        int layoutId = mapData2Id(mDataList.get(position));
        int type = mLayoutIds.indexOf(layoutId);
        if (type < 0) {
            mLayoutIds.add(layoutId);
            type = mLayoutIds.size() - 1;
        }
        // More layouts than announced types share the last type, so their rows are not reused.
        return Math.min(type, mTypeCount - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T data = mDataList.get(position);
        int layoutId = mapData2Id(data);
        View view = convertView;
        VH holder;
        if (view == null || !Integer.valueOf(layoutId).equals(layoutOf(view))) {
            view = inflateByResourceId(layoutId, parent);
            holder = view2Holder(view, position);
            view.setTag(new Object[]{layoutId, holder});
        } else {
            holder = (VH) ((Object[]) view.getTag())[1];
        }
        bindViewHolder(holder, data, position);
        return view;
    }

    private static Integer layoutOf(View view) {
        Object tag = view.getTag();
        return tag instanceof Object[] ? (Integer) ((Object[]) tag)[0] : null;
    }
}
