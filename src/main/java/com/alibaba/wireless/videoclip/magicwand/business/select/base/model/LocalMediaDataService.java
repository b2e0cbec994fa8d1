/*
 * Keeps the video and image folder lists of the device's media, as built by
 * LocalMediaLoaderHelper. init starts one Task per list and stores each result when its callback
 * runs. The getters return the stored lists and do not wait, so they return null until the
 * matching load has delivered.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.util.thread.task.Task;

import java.util.List;

/**
 * 数据服务类
 */
public class LocalMediaDataService {

    /**
     * Null until the video task's result callback assigns it; replaced with a new list if init
     * runs again.
     */
    private List<FolderBean> mVideoFolderList;
    private List<FolderBean> mImageFolderList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Starts both loads without waiting for either; neither depends on the other, and they may
     * finish in either order.
     */
    public void init() {
        {
            loadVideoFolderList();
            loadImageFolderList();
        }
    }

    /**
     * Builds and starts a Task whose doWork result is handed to the callback, which is the only
     * place mVideoFolderList is written.
     */
    private void loadVideoFolderList() {
        Task.createBuilder(new Task<List<FolderBean>>() {
            @Override
            protected List<FolderBean> doWork() {
                return LocalMediaLoaderHelper.getVideoFolderBean();
            }
        }).withResultCallback(videoFolderList -> mVideoFolderList = videoFolderList).build().start();
    }

    private void loadImageFolderList() {
        Task.createBuilder(new Task<List<FolderBean>>() {
            @Override
            protected List<FolderBean> doWork() {
                return LocalMediaLoaderHelper.getImageFolderBean();
            }
        }).withResultCallback(imageFolderList -> mImageFolderList = imageFolderList).build().start();
    }

    /**
     * Returns whatever the last finished load stored, which is null before the first video load
     * has delivered.
     */
    public List<FolderBean> getVideoFolderList() {
        return mVideoFolderList;
    }

    public List<FolderBean> getImageFolderList() {
        return mImageFolderList;
    }
}
