/*
 * Gets the advertising id from a system identifier service by binding to it through an intent,
 * waiting for its binder, and making one raw binder transaction that returns a string. Each
 * getOAID call builds a fresh AdvertisingConnection, which passes the binder from the connection
 * callback to the waiting caller through a one-slot queue. AdvertisingInterface then turns that
 * binder into hand-written parcel calls. Once binding has started, the service is unbound in a
 * finally whatever the outcome.
 */
package com.alibaba.openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class HuaweiDeviceIdSupplier implements IDeviceIdSupplier {
    private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    private static final int TRANSACTION_getOaid = 1;
    private static final int TRANSACTION_isOaidTrackLimited = 2;
    private static final long BIND_TIMEOUT_SECONDS = 3;

    static{
        Dog.watch(204, "com.alibaba.android:openid");
    }

    @Override
    public String getOAID(Context context) {
        // A new connection is needed per call, because getBinder may be called only once on each
        // connection.
        AdvertisingConnection connection = new AdvertisingConnection();
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        // A true result only means binding has started. getBinder then blocks until
        // onServiceConnected hands over the binder, or for BIND_TIMEOUT_SECONDS at most, after which
        // there is no id. The callback arrives on the main thread, so this must not run there.
        if(context.bindService(intent, connection, Context.BIND_AUTO_CREATE)){
            try {
                // If no binder arrives in time, getBinder returns null and the proxy holds null;
                // getOaid then throws NullPointerException, which the catch below turns into a
                // null id.
                AdvertisingInterface adInterface = new AdvertisingInterface(connection.getBinder());
                return adInterface.getOaid();
            }catch(Exception exception){
                return null;
            }finally{
                // Unbinding in finally covers the success, exception and timeout paths alike.
                context.unbindService(connection);
            }
        }

        // bindService returned false, so nothing could be bound and there is no id.
        return null;
    }

    private static final class AdvertisingConnection implements ServiceConnection {
        boolean retrieved = false;
        /**
         * Capacity one, because only the first binder handed over is ever taken.
         */
        private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue(1);
        static{
            Dog.watch(204, "com.alibaba.android:openid");
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If interrupted here, the binder is dropped and getBinder waits out its timeout.
                this.queue.put(service);
            } catch (InterruptedException localInterruptedException) {
            }
        }

        /**
         * Disconnects are ignored, since the caller only waits for the first connection.
         */
        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Single use: a second call throws IllegalStateException. The call returns null if nothing
         * is queued within BIND_TIMEOUT_SECONDS.
         */
        public IBinder getBinder() throws InterruptedException {
            if (this.retrieved)
                throw new IllegalStateException();
            this.retrieved = true;
            return this.queue.poll(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
    }

    /**
     * Client-side proxy that builds each request by hand in the parcel layout a generated stub
     * would read.
     */
    private static final class AdvertisingInterface implements IInterface {
        private IBinder binder;
        static{
            Dog.watch(204, "com.alibaba.android:openid");
        }

        public AdvertisingInterface(IBinder pBinder) {
            this.binder = pBinder;
        }

        public IBinder asBinder() {
            return this.binder;
        }

        /**
         * The call writes the interface token and sends code 1 synchronously (flags 0).
         * readException rethrows any exception the service reported, and only then is the string
         * read. Both parcels are recycled in finally even when transact throws.
         */
        public String getOaid() throws RemoteException {
            Parcel localParcel1 = Parcel.obtain();
            Parcel localParcel2 = Parcel.obtain();
            String result;
            try {
                localParcel1.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.binder.transact(1, localParcel1, localParcel2, 0);
                localParcel2.readException();
                result = localParcel2.readString();
            } finally {
                localParcel2.recycle();
                localParcel1.recycle();
            }

            return result;
        }

        /**
         * Same layout with code 2, but the reply carries an int: 1 gives true and 0 gives false.
         */
        public boolean isOaidTrackLimited() throws RemoteException {
            Parcel tData = Parcel.obtain();
            Parcel tReply = Parcel.obtain();

            boolean booleanValue = false;
            try {
                tData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                this.binder.transact(2, tData, tReply, 0);
                tReply.readException();
                booleanValue = 0 != tReply.readInt();
            } finally {
                tReply.recycle();
                tData.recycle();
            }
            return booleanValue;
        }
    }
}
