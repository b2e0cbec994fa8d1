/*
 * Keeps one process-wide network state that other code reads through static getters. init builds a
 * single instance from the application context, looks up the current state, and registers a
 * telephony data-connection listener and a connectivity broadcast receiver. Both callbacks
 * overwrite the shared volatile state. Until init runs, the state is the NET_2G set in the static
 * block, so isConnection reports true.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alibaba.wireless.depdog.Dog;

/**
 * 网络状态工具类；
 *
 */
public final class NetUtils {
    private static final String TAG = "NetUtils";

    private final Context mContext;
    private final TelephonyManager mTelephonyManager;
    private final ConnectionChangeReceiver mBroadcastReceiver;
    private static volatile NetState mNetState;
    private static volatile NetUtils netUtils = null;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        mNetState = NetState.NET_2G;
    }

    public static void init(Context context) {
        // Double-checked locking on the volatile field: a null context or an existing instance
        // skips creation, so listeners are registered at most once.
        if (netUtils == null && context != null) {
            synchronized (NetUtils.class) {
                if (netUtils == null) {
                    netUtils =new NetUtils(context);
                    netUtils.register();
                }
            }
        }
    }

    private NetUtils(Context context) {
        mContext        = context.getApplicationContext();
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // A null lookup result becomes NET_NO, so the state is not null after construction.
        mNetState = NetConnection.getNetState(mContext);
        if (mNetState ==null) {
            mNetState =NetState.NET_NO;
        }
        mBroadcastReceiver = new ConnectionChangeReceiver();

    }
    public static boolean isConnection() {
        // Any state other than NET_NO counts as connected.
        return mNetState !=NetState.NET_NO ;
    }
    public static NetState getNetState() {
        return mNetState;
    }

    private void register() {
        // The listener is registered before the receiver in one try block, so if the listener
        // throws, the receiver is never registered and the error is only logged.
        try {
            registerTelephonyListen();

            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Throwable t) {
            MediaLog.e(TAG, t.toString());
        }
    }

    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            // While on Wi-Fi, mobile data events are ignored; only the connectivity receiver can
            // move the state away from NET_WIFI.
            if (mNetState == NetState.NET_WIFI) {
                // 当前是wifi网络；
                return;
            }
            switch (state) {
                case TelephonyManager.DATA_DISCONNECTED://网络断开
                case TelephonyManager.DATA_SUSPENDED://网络挂起
                    mNetState =NetState.NET_NO ;
                    break;
                case TelephonyManager.DATA_CONNECTED://网络正常连接
                case TelephonyManager.DATA_CONNECTING://网络正在连接
                    NetState tmp = NetConnection.getNetState(mContext);
                    mNetState = tmp != null ? tmp : mNetState;
                    break;
            }
        }
    };

    private void registerTelephonyListen() {
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    static class ConnectionChangeReceiver extends BroadcastReceiver {
        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            // 网络连接变化后在子线程中刷新网络状态；
            new Thread(new Runnable() {
                @Override public void run() {
                    // Each broadcast starts its own thread for the lookup. Before init, netUtils
                    // is null and nothing changes, and a null lookup keeps the previous state.
                    if (null != netUtils) {
                        NetState tmp = NetConnection.getNetState(netUtils.mContext);
                        mNetState = tmp == null ? mNetState : tmp ;
                    }
                }
            }).start();

        }
    }
}
