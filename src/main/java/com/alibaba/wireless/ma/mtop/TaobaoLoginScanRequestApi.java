/*
 * Builds the scan-discern request from the scanned code and site and sends it asynchronously
 * through NetService. It asks for the body to be parsed into
 * ComTaobaoMtopLoginScanDiscernResponse. The callback filters out bad answers itself and posts
 * only the inner data object through Handler_.
 */
package com.alibaba.wireless.ma.mtop;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.V5RequestListener;

/**
 * Calls of the account server made by the scan screen for sign-in codes.
 */
public class TaobaoLoginScanRequestApi {

    private static final String TAG = "TaobaoLoginScanRequestApi";

    /**
     * Asks the account server what a scanned sign-in code stands for. Only an answer with data
     * reaches the listener, on the UI thread; a failed call is logged.
     */
    public static void requestDiscern(String code, int site, final V5RequestListener<ComTaobaoMtopLoginScanDiscernResponseData> listener) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "com.taobao.mtop.login.scan.discern";
        mtopApi.VERSION = "1.0";
        mtopApi.NEED_ECODE = false;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("code", code);
        mtopApi.put("site", site);
        // The response class tells the network layer what to parse the body into, and the
        // instanceof check below relies on it.
        NetRequest request = new NetRequest(mtopApi, ComTaobaoMtopLoginScanDiscernResponse.class);
        ServiceManager.get(NetService.class).asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Four cases are rejected alike: no result, a failed call, data of another type,
                // or a response without its data object. In each case the caller's listener is
                // never called.
                if (netResult == null || !netResult.isSuccess() || !(netResult.getData() instanceof ComTaobaoMtopLoginScanDiscernResponse)
                        || ((ComTaobaoMtopLoginScanDiscernResponse) netResult.getData()).getData() == null) {
                    // When there is no result at all, the logged error description is null.
                    Log.w(TAG, "discern failed: " + (netResult == null ? null : netResult.getErrDescription()));
                    return;
                }
                final ComTaobaoMtopLoginScanDiscernResponseData data = ((ComTaobaoMtopLoginScanDiscernResponse) netResult.getData()).getData();
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is checked only when the post runs, so with a null listener
                        // the request still goes out but its answer is dropped.
                        if (listener != null) {
                            // The first argument is always null here; only the data is passed on.
                            listener.onUIDataArrive(null, data);
                        }
                    }
                });
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
