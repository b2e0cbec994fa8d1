/*
 * Supplies the video page's tab list as LiveData. Each call returns a new LiveData seeded with the
 * built-in default list from createDefData.
 */
package com.alibaba.wireless.seller.home.videopage.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.wireless.container.cache.ContainerCache;

public class VideoRepository {

    private ContainerCache mCache = new ContainerCache("seller_video_cache");

    public MutableLiveData<VideoTabListDO> getTabListDO() {
        MutableLiveData<VideoTabListDO> data = new MutableLiveData<>();
        VideoTabListDO defDO = VideoTabListDO.createDefData();
        // postValue hands the value to the main thread, so observers receive it after the caller
        // has returned rather than during this call.
        data.postValue(defDO);
        return data;
    }
}
