/*
 * Drives the cut-template favorites tab by building the model, adapter and login-aware container,
 * and giving FeedPresenter the model and the container's feed view. Login broadcasts rebuild the
 * container and then either enter scope or clear the data. Favorite-change broadcasts refresh the
 * feed only while a feed context exists. Both receivers are registered in onCreate and removed in
 * onDestroy, so those two calls must come in pairs.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.cut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify.CutClassifyViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.feed.FeedPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.navigate.NavigateHelper;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.taopai.material.bean.MaterialDetail;

public class CutFavoritePresenter extends FeedPresenter<MaterialDetail>
        implements CutClassifyViewCallback {

    private final CutFavoriteModel mCutFavoriteModel;
    private final CutFavoriteAdapter mAdapter;

    private final CutFavoriteContainer mCutFavoriteContainer;

    private final LoginReceiver mLoginReceiver;

    private final FavoriteChangeReceiver mFavoriteChangeReceiver;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutFavoritePresenter(Context context) {
        super(context);

        // The objects are built in dependency order: the model takes this presenter as its
        // callback, the adapter reads from the model, and the container wraps the adapter.
        mCutFavoriteModel = new CutFavoriteModel(this);
        mAdapter = new CutFavoriteAdapter(mCutFavoriteModel, this);
        mCutFavoriteContainer = new CutFavoriteContainer(context, mAdapter);

        mLoginReceiver = new LoginReceiver();
        mFavoriteChangeReceiver = new FavoriteChangeReceiver();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LoginBroadcastHelper.registerLoginReceiver(mContext, mLoginReceiver);

        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(
                        mFavoriteChangeReceiver,
                        new IntentFilter("action.cut.template.favorite.change")
                );
    }

    @Override
    public void onEnterScope() {
        // While logged out, scope entry does nothing; after a later login, LoginReceiver calls
        // performEnterScope.
        if (Login.checkSessionValid()) {
            super.onEnterScope();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginBroadcastHelper.unregisterLoginReceiver(mContext, mLoginReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mFavoriteChangeReceiver);
    }

    @Override
    protected CutFavoriteModel getFeedModel() {
        return mCutFavoriteModel;
    }

    @Override
    protected CutFavoriteView getFeedMultiContainer() {
        // This can be null if no valid session has been seen since construction, because the
        // container creates its feed view lazily.
        return mCutFavoriteContainer.getCutFavoriteView();
    }

    @Override
    public View getView() {
        return mCutFavoriteContainer;
    }

    @Override
    public void onItemClick(int index) {
        // A null item opens nothing; otherwise the detail page opens with 3, where the shoot
        // presenter passes 2.
        MaterialDetail materialDetail = mCutFavoriteModel.getData(index);

        if (materialDetail != null) {
            NavigateHelper.toFollowTemplateDetail(mContext, 3, materialDetail);
        }
    }

    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must be the exact name of a LoginAction constant, because valueOf
            // throws for any other value.
            LoginAction loginAction = LoginAction.valueOf(intent.getAction());

            if (loginAction == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                // The container is rebuilt first so the feed view is attached before
                // performEnterScope runs.
                mCutFavoriteContainer.updateByLogin();
                performEnterScope();
            } else if (loginAction == LoginAction.NOTIFY_LOGOUT) {
                mCutFavoriteContainer.updateByLogin();
                // Resetting the model and notifying the adapter brings the list in line with the
                // cleared data. Nulling the feed context makes FavoriteChangeReceiver ignore
                // changes until the context is set again.
                mCutFavoriteModel.reset();
                mAdapter.notifyDataSetChanged();
                mFeedMultiContext = null;
            }
        }
    }

    private class FavoriteChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mFeedMultiContext != null) {
                onRefresh();
            }
        }
    }

}
