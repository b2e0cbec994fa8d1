/*
 * Loads one page of images for the image tab: LocalMediaLoaderHelper returns the folder's images
 * after the given last bean, and each one is wrapped in a LocalMediaShowBean.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.album.IAlbumViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.LocalMediaLoaderHelper;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.BaseLocalMediaBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalImageBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;

import java.util.ArrayList;
import java.util.List;

class AlbumImageTabModel extends AlbumBaseTabModel {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    AlbumImageTabModel(IAlbumTabModelCallBack callBack, IAlbumViewCallback albumViewCallback) {
        super(callBack, albumViewCallback);
    }

    @Override
    protected List<LocalMediaShowBean> doLoad(FolderBean bean, BaseLocalMediaBean lastBean) {
        List<LocalImageBean> galleryImageBeans = LocalMediaLoaderHelper.getImageBeanList(bean, lastBean);
        List<LocalMediaShowBean> showBeans = new ArrayList<>();
        for (LocalImageBean localImageBean : galleryImageBeans) {
            // An image already in the selection reuses its existing show bean, so its selection
            // state survives a reload; otherwise a blank bean is made. Either way localMediaBean
            // is then set to the newly loaded image.
            LocalMediaShowBean showBean = getSelectData(localImageBean);
            if (showBean == null){
                showBean = new LocalMediaShowBean();
            }
            showBean.localMediaBean = localImageBean;
            showBeans.add(showBean);
        }
        return showBeans;
    }

}
