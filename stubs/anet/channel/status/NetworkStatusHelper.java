/*
 * Replacement for the anet network status helper: the current connectivity, read from the
 * system's ConnectivityManager, and listeners told when it changes (connectivity broadcasts).
 */
package anet.channel.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.mtop.global.SDKConfig;

public class NetworkStatusHelper {

    public enum NetworkStatus {
        NONE,
        WIFI,
        MOBILE
    }

    public interface INetworkStatusChangeListener {
        void onNetworkStatusChanged(NetworkStatus networkStatus);
    }

    private static final List<INetworkStatusChangeListener> LISTENERS = new CopyOnWriteArrayList<INetworkStatusChangeListener>();
    private static BroadcastReceiver receiver;

    public static synchronized void addStatusChangeListener(INetworkStatusChangeListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
        Context context = SDKConfig.getInstance().getGlobalContext();
        if (receiver == null && context != null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkStatus status = getStatus();
                    for (INetworkStatusChangeListener l : LISTENERS) {
                        l.onNetworkStatusChanged(status);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void removeStatusChangeListener(INetworkStatusChangeListener listener) {
        LISTENERS.remove(listener);
    }

    public static boolean isConnected() {
        return getStatus() != NetworkStatus.NONE;
    }

    @SuppressWarnings("deprecation")
    private static NetworkStatus getStatus() {
        Context context = SDKConfig.getInstance().getGlobalContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
    }
}
