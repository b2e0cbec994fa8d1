package com.alibaba.wireless.im.rfq;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.Handler_;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The seller's access to the business opportunity square (RFQ): asked of the backend when the
 * message home is created; the RFQ tab shows the square's page when the answer gives one, also
 * when the answer arrives after the tab was built (the status listener).
 */
public class RFQStatusManager {

    private static volatile RFQStatus status;
    private static volatile Runnable statusListener;

    public static void handleStatusRequest() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.seller.rfq.status";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, RFQStatusResponse.class),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if (netResult != null && netResult.isSuccess() && netResult.getData() instanceof RFQStatusResponse) {
                            status = ((RFQStatusResponse) netResult.getData()).getData();
                            Runnable listener = statusListener;
                            if (listener != null) {
                                Handler_.getInstance().post(listener);
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }

    /**
     * Run on the main thread each time an answer has stored the status; null for none.
     */
    public static void setStatusListener(Runnable listener) {
        statusListener = listener;
    }

    /**
     * The square's page, or null while unknown or closed to this seller.
     */
    public static String getSquareUrl() {
        RFQStatus current = status;
        return current != null && current.open ? current.url : null;
    }

    public static class RFQStatus implements IMTOPDataObject {
        public boolean open;
        public String url;
    }

    public static class RFQStatusResponse extends BaseOutDo {
        private RFQStatus data;

        @Override
        public RFQStatus getData() {
            return data;
        }

        public void setData(RFQStatus data) {
            this.data = data;
        }
    }
}
