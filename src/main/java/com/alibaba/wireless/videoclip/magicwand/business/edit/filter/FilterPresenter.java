/*
 * Runs one category page of the filter panel. On create it shows a loading view and requests the
 * category's filter list, turning each returned MaterialDetail into a FilterData in the list it
 * shares with FilterAdapter. A failure or a null model shows an empty view and a toast. Tapping an
 * item requests that material's detail and marks the item as loading meanwhile. On success it
 * stores the file path on the item and hands the item to the listener's onFilterSelect.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter extends BasePresenter implements FilterItemView.OnItemViewCallback {

    private MaterialRequest mMaterialRequest;

    /**
     * Shared with FilterAdapter by reference. It is refilled in place and never replaced, so the
     * adapter always sees the current items.
     */
    private List<FilterData> mList = new ArrayList<>();

    private FilterAdapter mAdapter;

    private FilterView mView;

    private IFilterOnClickListener mCallback;

    private MaterialCategoryBean mCategoryBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterPresenter(Context context, MaterialCategoryBean bean, IFilterOnClickListener cb) {
        super(context);
        mCategoryBean = bean;
        mCallback = cb;
        mMaterialRequest = new MaterialRequest(mContext);
        mAdapter = new FilterAdapter(mList, this);
        mView = new FilterView(context, mAdapter);
    }

    @Override
    public void onCreate() {
        initData();
    }

    private void initData() {
        mMaterialRequest.requestListData(0, 100, mCategoryBean.getCategoryId(), 1, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean data) {
                mView.hideLoadingView();
                if (data == null || data.getModel() == null) {
                    ToastUtil.toastShow(mContext, R.string.filter_data_load_fail);
                    mView.showEmptyView();
                    return;
                }
                final List<MaterialDetail> detailList = data.getModel();
                // Clearing first drops items from an earlier load. An empty model leaves the page
                // with no items and, unlike a null model, shows no empty view.
                mList.clear();
                for (int i = 0; i < detailList.size(); i++) {
                    FilterData item = new FilterData();
                    item.mMaterialDetail = detailList.get(i);
                    mList.add(item);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                mView.hideLoadingView();
                mView.showEmptyView();
                ToastUtil.toastShow(mContext, R.string.filter_data_load_fail);
            }
        });
        // The loading view shows while the request is out, and both listener paths hide it.
        mView.showLoadingView();
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * filter item click,request material detail,return the detail path
     */
    @Override
    public void onFilterItemClick(final FilterData data) {
        mMaterialRequest.requestMaterialDetail(data.mMaterialDetail, new MaterialRequest.IMaterialDetailListener() {
            @Override
            public void onRequestStart() {
                // Marks the item so its state view appears. Cancellation and completion both clear
                // the mark again.
                updateLoadingState(data, true);
            }

            @Override
            public void onRequestCanceled() {
                updateLoadingState(data, false);
            }

            @Override
            public void onRequestComplete(boolean succ, String filePath) {
                updateLoadingState(data, false);
                if (succ) {
                    // The path is set before onFilterSelect because the receiver gets only the
                    // FilterData; addLookup reads the file from mMaterialPath.
                    data.mMaterialPath = filePath;
                    mCallback.onFilterSelect(data);
                } else {
                    ToastUtil.toastShow(mContext, R.string.filter_data_load_fail);
                }
            }
        });
    }

    /**
     * update the material item state, loading is running or stop
     */
    private void updateLoadingState(FilterData data, boolean loading) {
        // Matches by identity rather than equality and stops at the first hit. For example, with
        // [A, B, C] and data B, B's flag is set and only row 1 is rebound. If a reload has since
        // replaced the items, nothing matches and no row changes.
        for (int i = 0; i < mList.size(); i++) {
            FilterData item = mList.get(i);
            if (data == item) {
                item.mIsLoading = loading;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * One receiver handles both a chosen filter and a close request, since this interface extends
     * the dialog callback.
     */
    public interface IFilterOnClickListener extends BaseBottomDialog.OnDialogCallback {
        /**
         * filter return
         * @param data target filterbean data
         */
        void onFilterSelect(FilterData data);
    }
}
