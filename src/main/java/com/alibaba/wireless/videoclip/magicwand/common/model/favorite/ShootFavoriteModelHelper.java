/*
 * Favorite list for shooting templates, kept in a file named shoot_favorite under the current
 * user's favorite cache directory; each successful change sends a local broadcast of
 * action.shoot.template.favorite.change.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.taobao.login4android.Login;
import com.taobao.taopai.material.bean.MaterialDetail;

class ShootFavoriteModelHelper extends BaseFavoriteModelHelper {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected String getLocalFilePath() {
        // The user id is read on every call, so after a user switch the same helper reads and
        // writes a different file.
        return PathConfig.getFavoriteCachePath(Login.getUserId()) + "shoot_favorite";
    }

    @Override
    public boolean add(MaterialDetail detail) {
        boolean isSuccess = super.add(detail);
        // Only a true result from the base class, meaning the list really changed, triggers the
        // broadcast.
        if (isSuccess) {
            notifyShootFavoriteChange();
        }
        return isSuccess;
    }

    @Override
    public boolean remove(MaterialDetail detail) {
        boolean isSuccess = super.remove(detail);
        if (isSuccess) {
            notifyShootFavoriteChange();
        }
        return isSuccess;
    }

    private void notifyShootFavoriteChange() {
        LocalBroadcastManager.getInstance(AppUtil.getApplication())
                .sendBroadcast(new Intent("action.shoot.template.favorite.change"));
    }
}
