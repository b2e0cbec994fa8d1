package com.alibaba.openid.oppo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to the OpenID service of the phone and asks it for an identifier by name. The service is
 * there when its package "com.heytap.openid" is installed. Binding waits for the connection, so
 * the calls must not run on the main thread.
 */
class OppoServiceHelper {

    private static final String SERVICE_PACKAGE = "com.heytap.openid";
    // The bind action is the service's interface name.
    private static final String SERVICE_ACTION = "com.heytap.openid.IOpenID";
    private static final long BIND_TIMEOUT_SECONDS = 3;

    boolean getOppoSupported(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the identifier the service answers for this app, or null when it can't be bound.
     */
    String getOppoIdByName(Context context, String name) {
        final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                queue.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        try {
            IBinder binder = queue.poll(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            OppoIInterface openId = OppoBinder.asInterface(binder);
            if (openId == null) {
                return null;
            }
            String pkgName = context.getPackageName();
            String sign = OppoUtil.calcPkgSigSHA1(context, pkgName, "SHA1");
            return openId.query(pkgName, sign, name);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            context.unbindService(connection);
        }
    }
}
