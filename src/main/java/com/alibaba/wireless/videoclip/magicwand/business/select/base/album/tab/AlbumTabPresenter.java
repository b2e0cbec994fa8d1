/*
 * Drives one album tab. The constructor picks a video or image model from the media type, builds
 * an adapter that reads its items from that model, and wraps the adapter in an AlbumTabView.
 * onCreate asks for storage permission and then starts the load. Results come back through
 * onLoaded, which switches the view to empty or content and tells the adapter what changed. Item
 * and preview taps go out to the IAlbumViewCallback, and notifySelect carries selection counts
 * back in to the matching cell.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.IVideoSelectCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.util.permission.PermissionHelper;

import java.util.List;

/**
 * 提供相册 UI 视图的展示
 */
public class AlbumTabPresenter extends BasePresenter implements IVideoSelectCallback, AlbumBaseTabModel.IAlbumTabModelCallBack {

    private AlbumTabView mView;

    private final IAlbumViewCallback mAlbumCallback;

    /**
     * Serves both as the loader and as the data source the adapter reads from; initModel sets it
     * before initView needs it.
     */
    private AlbumBaseTabModel mAlbumTabModel;

    private AlbumTabRecyclerAdapter mAlbumAdapter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumTabPresenter(Context context, int mediaType, IAlbumViewCallback albumCallback) {
        super(context);
        mAlbumCallback = albumCallback;
        // initModel must run before initView, because the adapter is built around mAlbumTabModel.
        initModel(mediaType);
        initView();
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
    }

    public void setFolder(FolderBean folder) {
        mAlbumTabModel.updateFolder(folder);
        // The view stays in loading until onLoaded switches it to empty or content.
        mView.showLoading();
    }

    private void requestData() {
        // mContext is cast to Activity, so this presenter needs an Activity context or the cast
        // throws ClassCastException. The load itself runs inside the Runnable handed to the
        // permission helper.
        PermissionHelper.requestStorage((Activity) mContext, new Runnable() {
            @Override
            public void run() {
                mAlbumTabModel.loadData();
                mView.showLoading();
            }
        }, AppUtil.getApplication().getString(R.string.select_video_permission_fail));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestData();
    }

    public void appendDataAtFront(LocalMediaShowBean data) {
        mAlbumTabModel.insertMediaToFirst(data);
        // Inserting at index 0 shifts every position, so a full refresh is used rather than a
        // range insert.
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPreviewButtonClick(LocalMediaShowBean data) {
        mAlbumCallback.onAlbumItemPreviewClick(data);
    }

    @Override
    public void setSelectedVideo(LocalMediaShowBean data) {
        mAlbumCallback.onAlbumItemClick(data);
    }

    @Override
    public int getSelectViewMode() {
        return mAlbumCallback.getAlbumItemSelectMode();
    }

    public void notifySelect(String path, int number) {
        mAlbumAdapter.notifySelectCountChange(path, number);
    }

    private void initView() {
        mAlbumAdapter = new AlbumTabRecyclerAdapter(mAlbumTabModel, this);
        mView = new AlbumTabView(mContext, mAlbumAdapter);
    }

    // 0: video, 1: image
    private void initModel(int mediaType) {
        if (mediaType == 0) {
            mAlbumTabModel = new AlbumVideoTabModel(this, mAlbumCallback);
        } else if (mediaType == 1) {
            mAlbumTabModel = new AlbumImageTabModel(this, mAlbumCallback);
        } else {
            throw new RuntimeException("media type invalid " + mediaType);
        }
    }

    @Override
    public void onLoaded(List<LocalMediaShowBean> mediaList) {
        // The adapter count is the model's current total, read after the model produced mediaList.
        // A total of zero shows the empty view. If the total equals the batch size, the whole list
        // is new and gets a full refresh. Otherwise the batch is treated as appended at the end:
        // with 50 items in total and 20 new ones, rows 30 to 49 are reported as inserted.
        int beforeSize = mAlbumAdapter.getItemCount();
        if (beforeSize <= 0) {
            mView.showEmpty();
            return;
        }

        mView.showContent();
        int addedSize = mediaList.size();
        if (beforeSize == addedSize) {
            mAlbumAdapter.notifyDataSetChanged();
        } else {
            mAlbumAdapter.notifyItemRangeInserted(mAlbumAdapter.getItemCount() - addedSize, addedSize);
        }
    }
}
