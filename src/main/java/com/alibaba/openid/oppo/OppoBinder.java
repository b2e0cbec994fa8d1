/*
 * Binder stub and client proxy for a remote interface with one query transaction, in the layout of
 * a generated interface class. asInterface returns the local object when the binder lives in this
 * process, and otherwise wraps it in OppoFace. OppoFace.query writes the token and three strings,
 * sends transaction 1 and reads back a string. onTransact is the matching server side, with query
 * supplied by subclasses.
 */
package com.alibaba.openid.oppo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.alibaba.wireless.depdog.Dog;

abstract class OppoBinder extends Binder implements OppoIInterface {
    static{
        Dog.watch(204,"com.alibaba.android:openid");
    }

    /**
     * A null binder gives null. queryLocalInterface returns an object only for a same-process
     * binder registered under this descriptor.
     */
    public static OppoIInterface asInterface(android.os.IBinder binder) {
        if ((binder == null)) {
            return null;
        }
        android.os.IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
        if ((iin instanceof OppoIInterface)) {
            return ((OppoIInterface) iin);
        }
        return new OppoFace(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)  {
        switch (code) {
            // Answers the standard descriptor query, so that callers can check which interface the
            // binder speaks.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.heytap.openid.IOpenID");
                return true;
            }
            // query transaction
            case 1: {
                // enforceInterface throws SecurityException when the request's token does not
                // match this descriptor.
                data.enforceInterface("com.heytap.openid.IOpenID");
                java.lang.String _arg0;
                _arg0 = data.readString();
                java.lang.String _arg1;
                _arg1 = data.readString();
                java.lang.String _arg2;
                _arg2 = data.readString();
                java.lang.String _result = this.query(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            // Other codes go to Binder's own handling; an exception there is swallowed and the
            // call is still reported as handled.
            default: {
                try {
                    return super.onTransact(code, data, reply, flags);
                } catch(Exception e){
                }
                return true;
            }
        }
    }

    static class OppoFace implements OppoIInterface {
        static{
            Dog.watch(204,"com.alibaba.android:openid");
        }

        private IBinder iBinder;

        public OppoFace(IBinder iBinder) {
            this.iBinder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return iBinder;
        }

        /**
         * Returns the service's string as is, null included. If writing, transact, readException
         * or reading throws, it prints the error and returns "", so "" marks a failed call.
         */
        @Override
        public String query(String pkgName, String sign, String accessToken) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                _data.writeString(pkgName);
                _data.writeString(sign);
                _data.writeString(accessToken);
                iBinder.transact(1, _data, _reply, 0);
                _reply.readException();
                return _reply.readString();
            } catch(Throwable throwable){
                throwable.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return "";
        }
    }
}
