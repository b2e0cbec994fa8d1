/*
 * Sends one asynchronous, session-bound request for the signed-in buyer's red-dot data through the
 * shared network service, and only logs a successful answer. The single instance is created when
 * the class loads, so getInstance never returns null and needs no locking.
 */
package com.alibaba.wireless.workbench;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * The buyer side's red dot of the workbench: asked of the backend after each sign-in.
 */
public class BuyerRetDotManager {

    private static final String TAG = "BuyerRetDotManager";

    /**
     * Created at class load and shared by every caller; the class keeps no per-request state, so
     * repeated sends do not interfere.
     */
    private static final BuyerRetDotManager sInstance = new BuyerRetDotManager();

    public static BuyerRetDotManager getInstance() {
        return sInstance;
    }

    /**
     * Asks for the signed-in buyer's red dot and logs the answer.
     */
    public void sendRedDotRequest() {
        MtopApi mtop = new MtopApi();
        mtop.API_NAME = "mtop.1688.wireless.buyer.redDot";
        mtop.VERSION = "1.0";
        // NEED_SESSION ties the call to the signed-in user's session; NEED_ECODE is turned off.
        mtop.NEED_SESSION = true;
        mtop.NEED_ECODE = false;
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, POJOResponse.class),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // All four checks must pass before the cast. A null result, a transport
                        // failure, an API-level failure or a body of another type is dropped
                        // without logging.
                        if (netResult != null && netResult.isSuccess() && netResult.isApiSuccess()
                                && netResult.getData() instanceof POJOResponse) {
                            JSONObject redDot = ((POJOResponse) netResult.getData()).getData();
                            Log.d(TAG, "red dot " + redDot);
                        }
                    }

                    // Progress updates are ignored; only the final result is handled.
                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }
}
