/*
 * Runs NetRequests through the mtop SDK and turns each answer into a NetResult. syncConnect builds
 * an MtopBuilder on the "INNER" instance from the request's data object and method, blocks on it,
 * and copies the response code, ret code, message and bytes into the result. When both the bytes
 * and the request's output class are present, it also parses the bytes into that class.
 * asynConnect runs the same blocking path on AliThreadPool and hands the result to a listener, and
 * enqueue wraps that in a LiveData. The context and ttid saved by init are what doLazyInit and
 * every request use to reach the mtop instance.
 */
package com.alibaba.wireless.net.support;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.wireless.core.LazyInitService;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.net.support.parser.ResponseDataParserSupport;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * NetService on the mtop SDK: the request data object becomes an mtop call on the "INNER"
 * instance, and the response becomes a NetResult whose data is the response bytes read into the
 * request's output class.
 */
public class NetServiceSupportByMtopSDK extends LazyInitService implements NetService {
    private static final String TAG = "NetServiceSupportByMtopSDK";
    /**
     * Both doLazyInit and syncConnect ask Mtop.instance for this id, with the same context and
     * ttid.
     */
    private static final String INSTANCE_ID = "INNER";

    private Context context;
    private String ttid;
    private String deviceId;

    @Override
    public void init(Context context, ServiceConfig config) {
        this.context = context;
        // With a null config, ttid and deviceId stay null, and requests go out with a null ttid.
        this.ttid = config != null ? config.get("ttid") : null;
        this.deviceId = config != null ? config.get("DEVICEID") : null;
    }

    @Override
    public void doLazyInit() {
        // Creates the instance when lazy init runs; syncConnect still calls Mtop.instance again on
        // each request.
        Mtop.instance(INSTANCE_ID, context, ttid);
    }

    @Override
    public void destory() {
        // the mtop instance lives as long as the process
    }

    @Override
    public String getNetDeviceId() {
        return deviceId;
    }

    @Override
    public void asynConnect(final NetRequest request, final NetDataListener listener) {
        // The blocking syncConnect runs on a pool thread, so the listener hears the result on that
        // thread, not the caller's; onProgress is never called from here.
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                NetResult result = syncConnect(request);
                if (listener != null) {
                    listener.onDataArrive(result);
                }
            }
        });
    }

    @Override
    public LiveData<NetResult> enqueue(NetRequest request) {
        final MutableLiveData<NetResult> liveData = new MutableLiveData<NetResult>();
        asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // postValue, not setValue, because this runs on the pool thread rather than the
                // main thread.
                liveData.postValue(netResult);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
        return liveData;
    }

    @Override
    public NetResult syncConnect(NetRequest request) {
        // No extra headers and no wua.
        return syncConnect(request, null, false);
    }

    @Override
    public NetResult syncConnect(NetRequest request, Map<String, String> headers, boolean useWua) {
        long start = System.currentTimeMillis();
        MtopBuilder builder = new MtopBuilder(Mtop.instance(INSTANCE_ID, context, ttid), request.getRequestDO(), ttid);
        builder.reqMethod(request.isMethodPost() ? MethodEnum.POST : MethodEnum.GET).headers(headers);
        if (useWua) {
            builder.useWua();
        }
        // Blocks the calling thread until the gateway answers.
        MtopResponse response = builder.syncRequest();
        NetResult netResult = new NetResult();
        netResult.setResponseCode(response.getResponseCode());
        netResult.setErrCode(response.getRetCode());
        netResult.setErrDescription(response.getRetMsg());
        netResult.setBytedata(response.getBytedata());
        // Holds the elapsed time of the call in milliseconds: a call started at 1000 that returns
        // at 1350 stores 350.
        netResult.timeoutTime = System.currentTimeMillis() - start;
        // Without bytes or an output class, the data is left as NetResult had it.
        if (response.getBytedata() != null && request.getOutputClass() != null) {
            netResult.setData(ResponseDataParserSupport.instance().syncPaser(response.getBytedata(), request.getOutputClass()));
        }
        // A failed call is still returned as a NetResult carrying its ret code and message; here
        // it is only logged, not thrown.
        if (!response.isApiSuccess()) {
            Log.w(TAG, "call failed: " + response.getApi() + " " + response.getRetCode() + " " + response.getRetMsg());
        }
        return netResult;
    }
}
