package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.video.manager.mtop.SVStatisticsDataRequest;
import com.alibaba.wireless.video.manager.mtop.SVStatisticsDataResponse;

/** Requests of the short-video pages that answer through a {@link V5RequestListener}. */
public class VideoRequestApi {

    /**
     * Asks for the seller's short-video statistics; the listener gets the data, or null when the
     * call fails.
     */
    public static void svStatisticsDataList(final V5RequestListener<SVStatisticsDataResponse.Data> listener) {
        new AliApiProxy().asyncApiCall(new SVStatisticsDataRequest(), SVStatisticsDataResponse.class, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                SVStatisticsDataResponse.Data data = null;
                if (netResult != null && netResult.isApiSuccess() && netResult.getData() instanceof SVStatisticsDataResponse) {
                    data = ((SVStatisticsDataResponse) netResult.getData()).getData();
                }
                listener.onUIDataArrive(null, data);
            }

            @Override
            public void onProgress(String s, int current, int total) {
                listener.onUIProgress(null, s, current, total);
            }
        });
    }
}
