/*
 * Turns a list of beans into indexed SegmentOpData entries, hands them to a SegmentGroupView it
 * owns, and manages which entry is marked chosen. Subclasses supply the item views through
 * createItem, which the view's adapter calls back into. Click, delete and edit queries are
 * forwarded to the callback passed at construction, and return false when that callback is null.
 * The presenter and the view's adapter hold the same list object, so changes to entries appear
 * only after a notify call.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSegmentPresenter<V extends BaseSegmentItemView<T>, T> extends BasePresenter implements OnItemViewCallback<T> {

    private OnItemViewCallback<T> mCallback;
    private SegmentGroupView<V, T> mView;
    /**
     * Handed to the view by reference in showSegments; it is cleared and refilled in place and
     * never replaced.
     */
    protected List<SegmentOpData<T>> mSegmentDatas;
    private int mSelectIndex = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BaseSegmentPresenter(Context context, OnItemViewCallback<T> callback) {
        super(context);
        mCallback = callback;
        mSegmentDatas = new ArrayList<>();
        // The view gets the outer callback directly and wraps it in its own inner callback, so
        // this presenter's OnItemViewCallback methods are not on the view's click path.
        mView = new SegmentGroupView<V, T>(mContext, callback) {
            @Override
            public V createItem(Context context, OnItemViewCallback<T> onItemViewCallback) {
                return BaseSegmentPresenter.this.createItem(context, onItemViewCallback);
            }
        };
    }

    public abstract V createItem(Context context, OnItemViewCallback<T> onItemViewCallback);

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public final void OnItemViewClick(SegmentOpData<T> segmentOpData) {
        if (mCallback != null) {
            mCallback.OnItemViewClick(segmentOpData);
        }

    }

    @Override
    public final void OnItemClearClick(SegmentOpData<T> segmentOpData) {
        if (mCallback != null) {
            mCallback.OnItemClearClick(segmentOpData);
        }
    }

    @Override
    public boolean showDelete() {
        if (mCallback != null) {
            return mCallback.showDelete();
        }
        return false;
    }

    @Override
    public boolean canEdit() {
        if (mCallback != null) {
            return mCallback.canEdit();
        }
        return false;
    }

    public final void showSegments(List<T> list) {
        // Null or empty input clears the entries and still pushes the empty list, so the view
        // redraws with no items.
        if (list == null || list.isEmpty()) {
            mSegmentDatas.clear();
            mView.setSegmentDataList(mSegmentDatas);
            return;
        }
        mSegmentDatas.clear();
        List<SegmentOpData<T>> datas = mSegmentDatas;
        int index = 0;
        for (T t : list) {
            SegmentOpData<T> segmentOpData = new SegmentOpData<>();
            // The index is the position in the input, so three beans get indexes 0, 1 and 2;
            // selection and scrolling use it as the adapter position.
            segmentOpData.index = index;
            index++;
            segmentOpData.innerBean = t;
            datas.add(segmentOpData);
        }
        mView.setSegmentDataList(datas);
    }

    public final void notifySegmentChanged(int index) {
        mView.notifySegmentChanged(index);
    }

    public final void notifyDataSetChanged() {
        mView.notifyDataSetChanged();
    }

    public final void selectItem(int index) {
        if (mSegmentDatas.isEmpty()) {
            return;
        }

        int size = mSegmentDatas.size();
        for (int i = 0; i < size; i++) {
            SegmentOpData segmentOpData = mSegmentDatas.get(i);
            // Only entries whose flag actually flips are rebound, so selecting index 2 when index
            // 1 was chosen refreshes just positions 1 and 2; an index outside the range clears
            // every flag.
            if (index == i) {
                if (!segmentOpData.isChosed) {
                    segmentOpData.isChosed = true;
                    notifySegmentChanged(i);
                }
            } else {
                if (segmentOpData.isChosed) {
                    segmentOpData.isChosed = false;
                    notifySegmentChanged(i);
                }
            }
        }

        // Posted to the view's message queue, so the scroll runs on a later pass than the change
        // notifications above.
        mView.post(() -> mView.smoothScrollToPosition(index));
    }

    public void unSelectAll() {
        if (mSegmentDatas.isEmpty()) {
            return;
        }

        int size = mSegmentDatas.size();
        for (int i = 0; i < size; i++) {
            SegmentOpData segmentOpData = mSegmentDatas.get(i);
            if (segmentOpData.isChosed) {
                segmentOpData.isChosed = false;
            }
        }

        // Rebinds every row at once, unlike selectItem, even when no flag changed.
        notifyDataSetChanged();
    }

    /**
     * Records the index of the first entry that is not fixed and has a cover path; if no entry
     * matches, mSelectIndex keeps its previous value.
     */
    public final void checkNext() {
        for (SegmentOpData<T> data : mSegmentDatas) {
            if (!data.isFixed && !TextUtils.isEmpty(data.coverPath)) {
                mSelectIndex = data.index;
                break;
            }
        }
    }
}
