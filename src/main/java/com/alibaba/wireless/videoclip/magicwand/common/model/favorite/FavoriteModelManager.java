/*
 * Process-wide singleton that owns one cut and one shoot favorite helper and forwards each public
 * call to the matching one. Creating the instance registers a login receiver. A login success
 * triggers init, which loads both lists from disk when the session is valid. A logout resets both
 * helpers, so the next access reads the new user's files. The instance is built the first time
 * getInstance is called.
 */
package com.alibaba.wireless.videoclip.magicwand.common.model.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.taopai.material.bean.MaterialDetail;

public class FavoriteModelManager {
    private final CutFavoriteModelHelper mCutFavoriteModelHelper = new CutFavoriteModelHelper();
    private final ShootFavoriteModelHelper mShootFavoriteModelHelper = new ShootFavoriteModelHelper();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds the instance, once, on first
     * use.
     */
    private static class SingleHolder {
        private static final FavoriteModelManager sInstance;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            sInstance = new FavoriteModelManager();
        }
    }

    public static FavoriteModelManager getInstance() {
        return SingleHolder.sInstance;
    }

    private FavoriteModelManager() {
        // The receiver is registered with the application context, so it is tied to the process
        // rather than to any activity.
        LoginBroadcastHelper.registerLoginReceiver(AppUtil.getApplication(), new LoginReceiver());
    }

    public void init() {
        // Without a valid session nothing loads; the receiver calls init again once login
        // succeeds.
        if (Login.checkSessionValid()) {
            mCutFavoriteModelHelper.loadData();
            mShootFavoriteModelHelper.loadData();
        }
    }

    public void reset() {
        mCutFavoriteModelHelper.reset();
        mShootFavoriteModelHelper.reset();
    }

    /**
     * The boolean result of add and remove is dropped here, so callers cannot tell a duplicate or
     * a miss from a change.
     */
    public void addCutFavorite(MaterialDetail data) {
        mCutFavoriteModelHelper.add(data);
    }

    public void removeCutFavorite(MaterialDetail data) {
        mCutFavoriteModelHelper.remove(data);
    }

    public void loadCutFavoriteList(IFavoriteListener listener) {
        mCutFavoriteModelHelper.getDataList(listener);
    }

    public boolean isCutFavorite(MaterialDetail data) {
        return mCutFavoriteModelHelper.isFavorite(data);
    }

    public void addShootFavorite(MaterialDetail data) {
        mShootFavoriteModelHelper.add(data);
    }

    public void removeShootFavorite(MaterialDetail data) {
        mShootFavoriteModelHelper.remove(data);
    }

    public void loadShootFavoriteList(IFavoriteListener listener) {
        mShootFavoriteModelHelper.getDataList(listener);
    }

    public boolean isShootFavorite(MaterialDetail data) {
        return mShootFavoriteModelHelper.isFavorite(data);
    }

    private class LoginReceiver extends BroadcastReceiver {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only login success and logout are handled; any other action falls through with
                // no effect.
                LoginAction action = LoginAction.valueOf(intent.getAction());
                if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                    init();
                } else if (action == LoginAction.NOTIFY_LOGOUT) {
                    reset();
                }
            }
        }
    }
}
