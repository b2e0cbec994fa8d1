/*
 * Handles following (favoring) a mini app. doFollow and unFollow send async add/remove requests
 * through the Ali favor clients, each wrapped in MyMtopListener, which turns a null reply into a
 * failure. On a true reply the new state is sent as a local broadcast before the caller's listener
 * is told. A per-appId in-memory map backs isFavored and is written only by updateFavorStatus,
 * never by the requests. Showing and hiding the follow bar only report through the listener.
 */
package com.alibaba.wireless.container.miniapp.title;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.triver.kit.api.common.IRequestListener;
import com.alibaba.triver.kit.api.network.CommonListener;
import com.alibaba.triver.kit.api.proxy.IFollowProxy;
import com.alibaba.triver.kit.api.widget.ITitleBar;
import com.alibaba.wireless.container.miniapp.title.network.AliAddFavorClient;
import com.alibaba.wireless.container.miniapp.title.network.AliFavorParam;
import com.alibaba.wireless.container.miniapp.title.network.AliRemoveFavorClient;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

public class FollowProxyImpl implements IFollowProxy {

    /**
     * 缓存小程序关注状态
     * k --> appId
     * v --> 是否favored
     */
    private HashMap<String, Boolean> mFavorStatusCache = new HashMap();

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * favor App
     * @param appId       appId
     * @param page
     * @param iTitleBar
     * @param listener
     */
    @Override
    public void doFollow(final String appId, String page, ITitleBar iTitleBar, final IFollowProxy.IFollowListener listener) {
        AliFavorParam param = new AliFavorParam(appId);
        // The reply travels from the client to MyMtopListener, then to this anonymous listener,
        // then to the caller's listener.
        AliAddFavorClient client = new AliAddFavorClient(param, new MyMtopListener(new IRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false reply is reported as code "5", "FavorError", and no broadcast is sent.
                if (aBoolean != null && aBoolean) {
                    //调用成功后需要将状态通过广播发送出去
                    sendBroadcastToPubFavorAction(appId,true);
                    if (listener != null) {
                        listener.onSuccess(aBoolean);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed("5", "FavorError");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        }));
        // Returns at once; the outcome arrives only through the callbacks above.
        client.executeAysnc();
    }

    /**
     * 取消关注
     * @param appId                 appId
     * @param iTitleBar
     * @param listener
     */
    @Override
    public void unFollow(@NonNull final String appId,  @Nullable ITitleBar iTitleBar, @Nullable final IFollowProxy.IFollowListener listener) {
        AliFavorParam param = new AliFavorParam(appId);
        AliRemoveFavorClient client = new AliRemoveFavorClient(param, new MyMtopListener(new IRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //调用成功后需要将状态通过广播发送出去
                if (aBoolean != null && aBoolean) {
                    // Same flow as doFollow, but the broadcast carries isFavored false.
                    sendBroadcastToPubFavorAction(appId,false);
                    if (listener != null) {
                        listener.onSuccess(aBoolean);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed("5", "FavorError");
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailed(errorCode, errorMsg);
                }
            }
        }));
        client.executeAysnc();
    }

    private void sendBroadcastToPubFavorAction(@NonNull String appId,boolean isFavored){
        // Carries appId and isFavored. Because it goes through LocalBroadcastManager on the
        // application context, only in-process receivers registered with it get it.
        Intent intent = new Intent("wml_broadcast_update_favor");
        intent.putExtra("appId",appId);
        intent.putExtra("isFavored",isFavored);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext());

        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 生成mtop接口返回通用回调处理
     */
    private static class MyMtopListener implements CommonListener<Boolean, Boolean> {

        private IRequestListener<Boolean> mListener;

        static {
            Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
            Dog.watch(24, "com.taobao.android:triver_kit_api");
        }

        private MyMtopListener(IRequestListener<Boolean> listener) {
            this.mListener = listener;
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            if (mListener != null) {
                // A null reply becomes "UNKNOWN_ERROR" with an empty message rather than a
                // success.
                if (aBoolean != null) {
                    mListener.onSuccess(aBoolean);
                } else {
                    mListener.onFailure("UNKNOWN_ERROR", "");
                }
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg, Boolean aBoolean) {
            if (mListener != null) {
                // The Boolean that comes with a failure is dropped; only code and message pass on.
                mListener.onFailure(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void showFollowBar(Context container, View bar, HashMap params, @Nullable IFollowProxy.IFollowListener listener) {
        if(params != null){
            // Already favored fails with code "3", otherwise onSuccess(null). If params is null,
            // the listener is never called. The container and bar are never touched.
            Boolean isFavored = (Boolean)params.get("isFavored");
            if(isFavored){
                if(listener != null){
                    listener.onFailed("3","小程序已被关注 或 视图正在被显示");
                }
                return;
            }
            if(listener != null){
                listener.onSuccess(null);
            }
        }
    }

    @Override
    public void hideFollowBar(HashMap params, @Nullable IFollowProxy.IFollowListener listener) {
        // Always reports success without touching any view.
        if(listener != null){
            listener.onSuccess(null);
        }
    }

    /**
     * No-op: the listener is never called.
     */
    @Override
    public void checkFollowStatus(@NonNull String appId, @Nullable IFollowProxy.IFollowListener listener) {
    }

    @Override
    public boolean isFavored(String appId) {

        // An appId never stored reads as not favored.
        if (mFavorStatusCache.containsKey(appId)) {
            return mFavorStatusCache.get(appId);
        }

        return false;
    }

    @Override
    public void updateFavorStatus(String appId, Boolean isFavored) {
        // Overwrites any earlier value for the appId.
        mFavorStatusCache.put(appId, isFavored);
    }
}
