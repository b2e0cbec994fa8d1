/*
 * Video flavour of the album tab model. Its doLoad wraps each video that LocalMediaLoaderHelper
 * returns for the current folder and newest media in a display bean.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.LocalMediaLoaderHelper;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.BaseLocalMediaBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;

import java.util.ArrayList;
import java.util.List;

class AlbumVideoTabModel extends AlbumBaseTabModel {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    AlbumVideoTabModel(IAlbumTabModelCallBack albumTabModelCallBack, IAlbumViewCallback albumViewCallback) {
        super(albumTabModelCallBack, albumViewCallback);
    }

    @Override
    protected List<LocalMediaShowBean> doLoad(FolderBean currentFolder, BaseLocalMediaBean newestMedia) {
        // When getSelectData returns a show bean for a video, that bean is reused, so its other
        // fields carry over and only localMediaBean is reassigned; otherwise a fresh bean is made.
        // Output order follows the loader's list.
        List<LocalVideoBean> videoBeans = LocalMediaLoaderHelper.getVideoBeanList(currentFolder, newestMedia);
        List<LocalMediaShowBean> temp = new ArrayList<>();
        for (LocalVideoBean localVideoBean : videoBeans) {
            LocalMediaShowBean selectData = getSelectData(localVideoBean);
            if (null == selectData) {
                selectData = new LocalMediaShowBean();
            }
            selectData.localMediaBean = localVideoBean;
            temp.add(selectData);
        }
        return temp;
    }

}
