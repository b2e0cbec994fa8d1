/*
 * Static entry points for the video MTOP calls. Each method fills a request object, creates a new
 * AliApiProxy and starts an async call that names the typed response class. The caller's
 * NetDataListener receives the result. The publish methods return without calling the listener
 * when a required argument is null.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.video.publish.model.OfferModel;
import com.alibaba.wireless.video.publish.model.VideoTypeModel;
import com.alibaba.wireless.video.publish.model.video.VideoTemplateModel;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

public class VideoApi {
    public static final String SEARCH_OFFER_IN_USER_SHOP_NEW = "mtop.alibaba.offervideo.searchofferinusershop2";
    public static final String AUTO_TEMPLATE_LIST = "mtop.cbu.wireless.datasource.query";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * 上传视频到对应的产品
     */
    public static void publishVideo(ShareVideoInfo video, OfferModel offer, NetDataListener dataListener) {
        // With a null video or offer no request is sent and the listener is never called.
        if (video == null || offer == null) {
            return;
        }
        PublishVideoRequest request = new PublishVideoRequest();
        request.coverImage = video.coverUrl;
        request.videoFileId = video.fileId;
        request.videoTitle = video.mTitle;
        request.duration = video.mDuration;
        // Only the single offer passed in is linked to the video.
        request.offerIdList.add(Long.valueOf(offer.id));

        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, PublishVideoResponse.class, dataListener);

    }


    public static void publishAutoVideo(String title, VideoTypeModel videoType, VideoTemplateModel videoTemplate, OfferModel offer, NetDataListener dataListener) {
        // A null videoType, offer or videoTemplate ends the call silently. title is not checked
        // and may be sent as null.
        if (videoType == null || offer == null || videoTemplate == null) {
            return;
        }

        PublishAutoVideoRequest request = new PublishAutoVideoRequest();
        request.offerId = offer.id;
        request.templateCode = videoTemplate.code;
        // The style and proportion come from the video type's name and size fields.
        request.templateStyle = videoType.videoTypeName;
        request.templateProportion = videoType.videoTypeSize;
        request.title = title;

        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, PublishAutoVideoResponse.class, dataListener);

    }


    /**
     * Needs no input; the result arrives as an AutoVideoCheckResponse, whose state decides the
     * next step.
     */
    public static void checkAutoVideo(NetDataListener dataListener) {
        AutoVideoCheckRequest request = new AutoVideoCheckRequest();
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, AutoVideoCheckResponse.class, dataListener);
    }

    /**
     * Sends the receiveUserPromotion request with no parameters; the result arrives as an
     * AliwoodTestResponse.
     */
    public static void getAliwoodTest(NetDataListener dataListener) {
        AliwoodTestRequest request = new AliwoodTestRequest();
        AliApiProxy proxy = new AliApiProxy();
        proxy.asyncApiCall(request, AliwoodTestResponse.class, dataListener);
    }
}
