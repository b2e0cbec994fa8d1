/*
 * Fills in the request step of AbsFavoriteModel for shoot templates and passes the presenter's
 * callback up to the base class unchanged.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.shoot;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.AbsFavoriteModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;
import com.alibaba.wireless.videoclip.magicwand.common.model.favorite.FavoriteModelManager;
import com.alibaba.wireless.videoclip.magicwand.common.model.favorite.IFavoriteListener;
import com.taobao.taopai.material.bean.MaterialDetail;

public class ShootFavoriteModel extends AbsFavoriteModel {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ShootFavoriteModel(IFeedModelCallBack<MaterialDetail> callBack) {
        super(callBack);
    }

    @Override
    protected void doRequest(IFavoriteListener listener) {
        // The given listener is handed unchanged to the shared FavoriteModelManager instance for
        // the shoot favorite list load.
        FavoriteModelManager.getInstance().loadShootFavoriteList(listener);
    }
}
