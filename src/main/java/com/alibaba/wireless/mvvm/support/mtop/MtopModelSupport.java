package com.alibaba.wireless.mvvm.support.mtop;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.model.DataLoadEvent;
import com.alibaba.wireless.mvvm.model.IDataLoadCallback;
import com.alibaba.wireless.mvvm.support.ViewModelPOJO;
import com.alibaba.wireless.mvvm.support.model.IDataMerge;
import com.alibaba.wireless.mvvm.support.model.IMtopModel;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import de.greenrobot.event.EventBus;
import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Domain model that loads its data through one mtop API. The response (of the API's
 * responseClass) is handed to {@link #transferData(Object)}, whose result is the data the view
 * model shows (its members are what a layout's tags name). Later pages are merged into the first one with {@link #mergePage(Object, Object)}
 * (or the merge the caller passes) before they are transferred.
 */
public class MtopModelSupport implements IMtopModel, IDataMerge {

    private MtopApi mApi;

    private Object mResponseData;

    private Object mViewData;

    private final EventBus mEventBus = new EventBus();

    /** Binds the transferred data: a tag names its members. */
    private final ViewModelPOJO mViewModel = new ViewModelPOJO(null, mEventBus);

    public MtopModelSupport() {
    }

    public MtopModelSupport(MtopApi api) {
        mApi = api;
    }

    @Override
    public MtopApi getApi() {
        return mApi;
    }

    @Override
    public IViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Turns a loaded response into the data the view shows. By default the response itself.
     */
    public Object transferData(Object data) {
        return data;
    }

    @Override
    public void mergePage(Object data, Object newData) {
    }

    @Override
    public void load(IDataLoadCallback callback) {
        request(callback, mApi, null, false);
    }

    @Override
    public void loadMore(IDataLoadCallback callback, MtopApi api, IDataMerge dataMerge) {
        request(callback, api, dataMerge == null ? this : dataMerge, true);
    }

    private void request(final IDataLoadCallback callback, MtopApi api, final IDataMerge dataMerge, final boolean more) {
        if (api == null) {
            if (callback != null) {
                callback.onError("NO_API", "no mtop api", null);
            }
            return;
        }
        if (callback != null && !more) {
            callback.onLoadEvent(DataLoadEvent.LOADING);
        }
        Class<?> responseClass = api.responseClass != null ? api.responseClass : POJOResponse.class;
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(api, responseClass), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                onResult(netResult, callback, dataMerge, more);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    private void onResult(NetResult netResult, IDataLoadCallback callback, IDataMerge dataMerge, boolean more) {
        if (netResult == null || !netResult.isSuccess()) {
            if (callback != null) {
                callback.onLoadEvent(DataLoadEvent.NO_NET);
            }
            return;
        }
        if (!netResult.isApiSuccess()) {
            if (callback != null) {
                callback.onError(netResult.getErrCode(), netResult.errDescription, netResult.getData());
            }
            return;
        }
        Object data = netResult.getData();
        // The models read the response's typed data, not its envelope.
        if (data instanceof BaseOutDo) {
            data = ((BaseOutDo) data).getData();
        }
        if (data == null) {
            if (callback != null) {
                callback.onLoadEvent(DataLoadEvent.NO_DATA);
            }
            return;
        }
        if (more && mResponseData != null) {
            dataMerge.mergePage(mResponseData, data);
        } else {
            mResponseData = data;
        }
        mViewData = transferData(mResponseData);
        mViewModel.setPojo(mViewData);
        if (callback != null) {
            callback.onLoadEvent(mViewData == null ? DataLoadEvent.NO_DATA : DataLoadEvent.SUCCESS);
        }
    }
}
