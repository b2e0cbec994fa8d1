/*
 * Drives one sticker category page: it loads the category's materials into a four-column grid and
 * requests a sticker's material when a cell is tapped. mList is shared by reference with
 * StickerAdapter, so each change here is followed by a notify call. A tap marks that item loading
 * while the request runs; on success the path is stored on the item and passed to the
 * OnStickerCallback, and on failure a toast is shown.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName StickerPresenter
 * @Description 贴纸视图
 */

public class StickerPresenter extends BasePresenter implements StickerItemView.OnItemViewCallback {

    /**
     * Shared with the adapter and changed only in place, never reassigned.
     */
    private List<StickerData> mList = new ArrayList<>();

    private StickerAdapter mAdapter;

    private OnStickerCallback mCallback;
    private MaterialCategoryBean mCategoryBean;
    private StickerView mStickerView;
    private MaterialRequest mMaterialRequest;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerPresenter(Context context, MaterialCategoryBean data, OnStickerCallback callback) {
        super(context);
        mCallback = callback;
        mCategoryBean = data;
        mMaterialRequest = new MaterialRequest(mContext);
        mAdapter = new StickerAdapter(mList, this);
        // 4 is the grid's column count.
        mStickerView = new StickerView(context, mAdapter, 4);
    }

    @Override
    public View getView() {
        return mStickerView;
    }

    @Override
    public void onCreate() {
        requestListData();
    }

    /**
     * 获取资源列表
     */
    private void requestListData() {

        // Shown before the request and hidden in both callbacks, so it never stays up after a
        // reply.
        mStickerView.showLoadingView();
        mMaterialRequest.requestListData(0, 1000, mCategoryBean.getCategoryId(), 2, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean data) {
                mStickerView.hideLoadingView();
                // A null body or model counts as failure; an empty model instead clears the grid.
                if (data == null || data.getModel() == null) {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                    return;
                }

                List<MaterialDetail> details = data.getModel();

                // Cleared rather than replaced, because the adapter holds this same list object.
                mList.clear();

                for (int i = 0; i < details.size(); i++) {
                    StickerData cur = new StickerData();
                    cur.mMaterialDetail = details.get(i);
                    mList.add(cur);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                mStickerView.hideLoadingView();
                ToastUtil.toastShow(mContext, R.string.data_load_fail);
            }
        });
    }


    /**
     * 贴纸item点击
     *
     * @param data
     */
    @Override
    public void onStickerItemClick(final StickerData data) {
        // Start sets the item's loading flag, and cancel and completion clear it, so the indicator
        // ends hidden after any reply.
        mMaterialRequest.requestMaterialDetail(data.mMaterialDetail, new MaterialRequest.IMaterialDetailListener() {
            @Override
            public void onRequestStart() {
                updateLoadingState(data, true);
            }

            @Override
            public void onRequestCanceled() {
                updateLoadingState(data, false);
            }

            @Override
            public void onRequestComplete(boolean success, String path) {
                updateLoadingState(data, false);
                if (success) {
                    // The path is set before the callback so receivers such as addSticker can read
                    // mMaterialPath from the item.
                    data.mMaterialPath = path;
                    mCallback.onStickerSelect(data);
                } else {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                }
            }
        });
    }

    @Override
    public void onDialogClose() {
        // Close requests from cells pass straight to the panel callback.
        mCallback.onDialogClose();
    }

    /**
     * Matches by identity, not equals, and refreshes only the first hit; if the list was reloaded
     * meanwhile, the old item is not found and nothing changes.
     */
    private void updateLoadingState(StickerData data, boolean isLoading) {
        for (int i = 0; i < mList.size(); i++) {
            StickerData cur = mList.get(i);
            if (data == cur) {
                cur.mIsLoading = isLoading;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
