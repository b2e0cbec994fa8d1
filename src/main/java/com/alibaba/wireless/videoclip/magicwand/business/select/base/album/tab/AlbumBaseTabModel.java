/*
 * Pages one tab's local media into memory. loadData runs the subclass's doLoad through a Task,
 * passing the folder and the last loaded media bean as a cursor, then appends the result and
 * reports it to the callback. getData, called as items are shown, starts the next load when fewer
 * than 36 items lie past the furthest position seen. A folder change bumps a generation counter so
 * that late results from the old folder are dropped.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.BaseLocalMediaBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.alibaba.wireless.videoclip.util.thread.task.Task;

import java.util.ArrayList;
import java.util.List;

abstract class AlbumBaseTabModel implements IDataRetriever<LocalMediaShowBean> {

    /**
     * Set once a page comes back under its size threshold; blocks further loads until reset.
     */
    private boolean mIsLastQuery = false;
    private boolean mIsQuerying = false;
    private int mMaxShowPos = -1;
    private int mLoadGeneration = 0;
    private final List<LocalMediaShowBean> mDataList = new ArrayList<>();
    private FolderBean mFolderBean;
    private final IAlbumTabModelCallBack mCallBack;
    private final IAlbumViewCallback mAlbumViewCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    AlbumBaseTabModel(IAlbumTabModelCallBack callBack, IAlbumViewCallback albumViewCallback) {
        mCallBack = callBack;
        mAlbumViewCallback = albumViewCallback;
    }

    protected abstract List<LocalMediaShowBean> doLoad(FolderBean bean, BaseLocalMediaBean lastBean);

    void updateFolder(FolderBean folderBean) {
        mFolderBean = folderBean;
        reset();
        loadData();
    }

    public void loadData() {
        if (mIsQuerying || mIsLastQuery) {
            return;
        }
        mIsQuerying = true;
        final int generation = mLoadGeneration;
        Task.createBuilder(new Task<List<LocalMediaShowBean>>() {
            @Override
            protected List<LocalMediaShowBean> doWork() {
                return AlbumBaseTabModel.this.doLoad(mFolderBean, mDataList.isEmpty() ? null : mDataList.get(mDataList.size() - 1).localMediaBean);
            }
        }).withResultCallback(list -> {
            // A result from before the last reset belongs to an older folder; it is dropped
            // without clearing mIsQuerying, which belongs to the newer load.
            if (generation != mLoadGeneration) {
                return;
            }
            mIsQuerying = false;
            // The first page counts as full at 18 items, later pages at 36; e.g. a first page of
            // 12 marks the end, so no further queries run.
            int minSize = mDataList.isEmpty() ? 18 : 36;
            mIsLastQuery = list.size() < minSize;
            mDataList.addAll(list);
            mCallBack.onLoaded(list);
        }).build().start();
    }

    @Override
    public int getTotalCount() {
        return mDataList.size();
    }

    @Override
    public LocalMediaShowBean getData(int pos) {
        // e.g. with 40 items loaded and position 10 shown, 40 − 10 = 30 < 36 starts a load;
        // loadData itself ignores the call while a query runs or after the last page.
        mMaxShowPos = Math.max(mMaxShowPos, pos);
        if (mDataList.size() - mMaxShowPos < 36) {
            loadData();
        }
        if (pos < mDataList.size()) {
            return mDataList.get(pos);
        }
        // Returns null for a position past the loaded data.
        return null;
    }

    protected LocalMediaShowBean getSelectData(BaseLocalMediaBean simpleFileBean) {
        if (mAlbumViewCallback == null) {
            return null;
        }
        for (LocalMediaShowBean showBean : mAlbumViewCallback.getSelectMedias()) {
            // Returns the already selected show bean with the same id, so its selection state
            // carries into the freshly loaded list.
            if (showBean.localMediaBean.id == simpleFileBean.id) {
                return showBean;
            }
        }
        return null;
    }

    private void reset() {
        mLoadGeneration++;
        mIsQuerying = false;
        mIsLastQuery = false;
        mMaxShowPos = -1;
        mDataList.clear();
    }

    public void insertMediaToFirst(LocalMediaShowBean data) {
        // Prepends without moving mMaxShowPos or the load cursor, which is still the last item in
        // the list.
        mDataList.add(0, data);
    }

    interface IAlbumTabModelCallBack {
        void onLoaded(List<LocalMediaShowBean> list);
    }
}
