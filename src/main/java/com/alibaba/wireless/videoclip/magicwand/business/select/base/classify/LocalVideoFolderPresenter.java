/*
 * Presenter for the folder picker. It builds the adapter and the view, both of which report their
 * events back to it. It passes folder lists to the adapter and relays events to an optional outer
 * FolderViewCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.classify;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;

import java.util.List;

/**
 * 视图总控，提供视图展示 + 获取数据方法
 */
public class LocalVideoFolderPresenter extends BasePresenter implements FolderViewCallback {

    private final LocalVideoFolderView mView;

    private final PickVideoLocalFolderAdapter mAdapter;

    private final FolderViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public LocalVideoFolderPresenter(Context context, FolderViewCallback callback) {
        super(context);
        mCallback = callback;
        mAdapter = new PickVideoLocalFolderAdapter(this);
        mView = new LocalVideoFolderView(context, mAdapter, this);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void showDatas(List<FolderBean> dataList) {
        mAdapter.setDataList(dataList);
    }

    @Override
    public void onFolderItemClick(FolderBean item) {
        if (mCallback != null) {
            // The outer callback hears about the pick first. If the list was open, hideFolderView
            // then also reports onTitleOptionClick(false) through this presenter.
            mCallback.onFolderItemClick(item);
        }
        mView.hideFolderView();
    }


    @Override
    public void onTitleOptionClick(boolean expand) {
        if (mCallback != null) {
            mCallback.onTitleOptionClick(expand);
        }
    }

    /**
     * Returns true when an open folder list was collapsed, so the caller can treat the back press
     * as handled.
     */
    public boolean handleBack() {
        if(mView.isExpand()){
            mView.hideFolderView();
            return true;
        } else {
            return false;
        }
    }
}
