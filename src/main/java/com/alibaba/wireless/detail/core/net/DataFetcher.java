/*
 * Sends an MtopApi as an MTOP request through MtopBusiness and reports the outcome through
 * RequestCallback. The callback gets onStartLoading synchronously, before the request is built.
 * The registered listener then turns the MTOP result into onUIDataArrive, onNoData or onFaile. The
 * api object supplies the API name, version, request body and the response class used to parse the
 * reply.
 */
package com.alibaba.wireless.detail.core.net;

import android.text.TextUtils;

import com.alibaba.wireless.monitor.MonitorHeaderManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

public class DataFetcher {

    /**
     * Overload that sends the request with no open-tracing context.
     */
    public static <T extends IMTOPDataObject> void fetchDataNew(MtopApi api, final RequestCallback<T> callback) {
        fetchDataNew(api, null, callback);
    }

    public static <T extends IMTOPDataObject> void fetchDataNew(MtopApi api, Map<String, String> tracingContext, final RequestCallback<T> callback) {
        // Runs before any request setup, so the loading state is shown even if building the
        // request throws.
        callback.onStartLoading();
        MtopRequest request = new MtopRequest();
                request.setApiName(api.API_NAME);
                request.setVersion(api.VERSION);
                request.setNeedEcode(false);
                // The request body is serialised from the api object itself by ReflectUtil.
                request.setData(ReflectUtil.convertMapToDataStr(api));
                MtopBusiness business = MtopBusiness.build(Mtop.instance("INNER", AppUtil.getApplication()), request);
                // A headers map is attached even when it is empty; the mock header is added only
                // when MonitorHeaderManager returns a non-empty value.
                Map<String,String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(MonitorHeaderManager.getInstance().getMockHeader())) {
                    headers.put("cbuMockContent", MonitorHeaderManager.getInstance().getMockHeader());
                }
        business.headers(headers);
        // A null tracing context leaves the business object's tracing unset.
        if(null != tracingContext){
            business.setOpenTracingContext(tracingContext);
        }
        business.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                // System errors and ordinary errors both go to onFaile with the response's return
                // code and message.
                callback.onFaile(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A success callback still counts as no data when the body or its data is missing
                // or the response code is not 200; for example, a response with data but code 304
                // goes to onNoData.
                if (baseOutDo == null || baseOutDo.getData() == null || mtopResponse.getResponseCode() != 200) {
                    callback.onNoData();
                } else {
                    // Unchecked cast: T must match the data type that api.responseClass produces,
                    // or the mismatch surfaces as a ClassCastException where the caller uses the
                    // model.
                    callback.onUIDataArrive((T) baseOutDo.getData(), mtopResponse);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                callback.onFaile(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
            }
        }).startRequest(api.responseClass);
    }

    /**
     * Receives loading, result and failure notifications from fetchDataNew; onFaile gets the MTOP
     * return code and message.
     */
    public interface RequestCallback<T extends IMTOPDataObject> {
        public void onUIDataArrive(T dataModel, MtopResponse mtopResponse);

        public void onFaile(String errorCode, String errorMessage);

        public void onNoData();

        public void onNoNet();

        public void onStartLoading();

    }
}
