package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.video.manager.mtop.DeleteShortVideoRequest;
import com.alibaba.wireless.video.manager.mtop.DeleteShortVideoResponse;
import com.alibaba.wireless.video.manager.mtop.SVManageListRequest;
import com.alibaba.wireless.video.manager.mtop.SVManageListResponse;
import com.alibaba.wireless.video.manager.mtop.SVRecommendOfferListRequest;
import com.alibaba.wireless.video.manager.mtop.SVRecommendOfferListResponse;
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

    /** One page of the seller's short videos; the listener gets the page on the UI thread. */
    public static void svManageList(long pageNo, V5RequestListener<SVManageListResponse.Data> listener) {
        SVManageListRequest request = new SVManageListRequest();
        request.setPageNo(pageNo);
        new AliApiProxy().asyncApiCall(request, SVManageListResponse.class, listener);
    }

    /** One page of the offers recommended for a video; the listener gets the page on the UI thread. */
    public static void svRecommendOfferList(long pageNo, V5RequestListener<SVRecommendOfferListResponse.Data> listener) {
        SVRecommendOfferListRequest request = new SVRecommendOfferListRequest();
        request.setPageNo(pageNo);
        new AliApiProxy().asyncApiCall(request, SVRecommendOfferListResponse.class, listener);
    }

    /** Deletes one short video; the listener gets the result on the UI thread. */
    public static void deleteShortVideo(long shortVideoId, V5RequestListener<DeleteShortVideoResponse.Data> listener) {
        DeleteShortVideoRequest request = new DeleteShortVideoRequest();
        request.setShortVideoId(shortVideoId);
        new AliApiProxy().asyncApiCall(request, DeleteShortVideoResponse.class, listener);
    }
}
