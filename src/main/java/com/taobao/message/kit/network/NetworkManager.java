/*
 * A single shared instance keeps the listeners and registers one connectivity receiver on Env's
 * application when a listener is added and none is registered yet. It unregisters that receiver
 * once the last listener is removed. Each broadcast reads the active network again and passes the
 * same state to every listener on the receiver's thread. A listener added before Env holds an
 * application is kept, but no receiver is registered until a later add finds one.
 */
package com.taobao.message.kit.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.message.kit.util.Env;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the network connects or drops. It listens to the system's
 * connectivity broadcast while it has at least one listener.
 */
public class NetworkManager {

    public interface INetworkChangeListener {
        /**
         * @param networkType the ConnectivityManager type of the active network, -1 when none
         */
        void onNetworkChanged(boolean isConnected, int networkType);
    }

    private static final NetworkManager sInstance = new NetworkManager();

    /**
     * Copy-on-write lets onReceive iterate without the lock while add and remove change the list.
     */
    private final List<INetworkChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver mReceiver;

    public static NetworkManager getInstance() {
        return sInstance;
    }

    public synchronized void addNetworkChangeListener(INetworkChangeListener listener) {
        // A listener added twice is kept once, so a single remove drops it.
        if (listener == null || mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        // A later add leaves the existing receiver in place, so at most one is registered at a
        // time.
        if (mReceiver == null && Env.getApplication() != null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                    boolean connected = info != null && info.isConnected();
                    // type stays -1 whenever connected is false, even when a network is listed but
                    // not yet connected.
                    int type = connected ? info.getType() : -1;
                    for (INetworkChangeListener l : mListeners) {
                        l.onNetworkChanged(connected, type);
                    }
                }
            };
            Env.getApplication().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeNetworkChangeListener(INetworkChangeListener listener) {
        mListeners.remove(listener);
        // The receiver goes only when no listener remains; the next add registers a new one.
        if (mListeners.isEmpty() && mReceiver != null) {
            Env.getApplication().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
