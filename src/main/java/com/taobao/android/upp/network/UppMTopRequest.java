/*
 * Sends one UPP plan config request over mtop and reports the outcome through a callback. execute
 * builds a RemoteBusiness from the stored params, registers the inner listener, starts the request
 * and then calls the callback's start. The listener sends system errors to onError. Both success
 * and error go through process, which calls success or error on the callback and logs the result,
 * and then they submit a tracking record built from the params' requestType and publishId.
 * cancelTask cancels the most recently built request, if there is one.
 */
package com.taobao.android.upp.network;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.behavir.network.RequestTrack;
import com.taobao.android.behavix.BehaviX;
import com.taobao.android.upp.syncconfig.configcontent.PlanConfigContent;
import com.taobao.tao.log.TLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class UppMTopRequest {
    private static final String TAG = "UppMTopRequest";
    /**
     * Set by execute and null until then, which is why cancelTask checks it.
     */
    private RemoteBusiness remoteBusiness;

    /**
     * There is one listener for each request object, so every execute reports to the callback that
     * was saved last.
     */
    private AwesomeMtopListener listener = new AwesomeMtopListener();
    private UPPRequestParams uPPRequestParams;
    private UppMTopRequestCallback requestCallback;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    public UppMTopRequest(UPPRequestParams uPPRequestParams) {
        this.uPPRequestParams = uPPRequestParams;
    }


    public void cancelTask() {
        /**
         *取消请求
         */
        if (remoteBusiness != null) {
            remoteBusiness.cancelRequest();
        }
    }


    /**
     *   发起请求
     */

    public void execute(UppMTopRequestCallback callback) {

        /**
         * 记录回调
         */
        this.requestCallback = callback;
        TLog.logd(TAG, "execute");
        remoteBusiness = RemoteBusiness.build(uPPRequestParams, BehaviX.getTTID());
        remoteBusiness.registerListener(listener).startRequest(UppConfigContentResponse.class);
        // A null callback is allowed: the request still runs and its result is still tracked.
        if (callback != null) {
            callback.start();
        }
    }


    class AwesomeMtopListener implements IRemoteBaseListener {

        static {
            Dog.watch(410, "com.taobao.android:behavix_sdk");
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        }

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {
            // System errors share the error path, so the callback cannot tell them apart from
            // other errors.
            onError(requestType, mtopResponse, requestContext);

        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {

            // The cast depends on startRequest having been given UppConfigContentResponse.class.
            UppConfigContentResponse uppConfigContentResponse = (UppConfigContentResponse)baseOutDo;
            process(true, uppConfigContentResponse.getData(), mtopResponse, requestContext);

            requestTrack(mtopResponse);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object requestContext) {
            process(false, null, mtopResponse, requestContext);
            requestTrack(mtopResponse);
        }

        public void process(boolean success, PlanConfigContent uppConfigContentResponse,
                            MtopResponse mtopResponse, Object o) {
            if (success) {
                if (requestCallback!=null){
                    requestCallback.success(uppConfigContentResponse);
                }
            } else {
                // Without a response there is no code or message, so the callback receives no
                // error call at all.
                if (mtopResponse!=null){
                    if (requestCallback != null) {
                        requestCallback.error(mtopResponse.getRetCode(),mtopResponse.getRetMsg());
                    }
                }
            }
            if (mtopResponse != null) {
                TLog.logd("UppMTopRequest.process",mtopResponse.getRetCode()+","+mtopResponse.getApi());
            }
        }
    }


    public interface UppMTopRequestCallback {
        void start();

        void success(PlanConfigContent uppConfigContentResponse);

        void error(String code, String errorInfo);

    }

    private void requestTrack(MtopResponse mtopResponse) {
        JSONObject fastjsonObject = getOtherInfo(uPPRequestParams);
        RequestTrack.commitState(mtopResponse, fastjsonObject);
    }

    /**
     * Returns null for null params; otherwise only requestType and publishId are copied, so no
     * other field reaches the tracker.
     */
    private JSONObject getOtherInfo(UPPRequestParams requestParams) {
        if (requestParams == null) {
            return null;
        }
        JSONObject otherJsonObject = new JSONObject();
        otherJsonObject.put("requestType", requestParams.requestType);
        otherJsonObject.put("publishId", requestParams.publishId);
        return otherJsonObject;
    }
}
