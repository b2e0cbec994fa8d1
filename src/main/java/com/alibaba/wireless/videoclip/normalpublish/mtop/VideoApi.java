/*
 * Static entry points that build MTOP requests and send each one asynchronously through a new
 * AliApiProxy. Results are typed by the given response class and delivered to the caller's
 * NetDataListener. Publishing combines the edited video info, one offer, and values from the
 * shared Session singleton.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.normalpublish.model.OfferModel;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

public class VideoApi {
    public static final String AUTO_TEMPLATE_LIST = "mtop.cbu.wireless.datasource.query";
    public static final String SEARCH_OFFER_IN_USER_SHOP_NEW = "mtop.alibaba.offervideo.searchofferinusershop2";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void publishVideo(ShareVideoInfo shareVideoInfo, OfferModel offerListBean, NetDataListener listener) {
        // If either argument is null, the method returns without sending anything, so the listener
        // is never called.
        if (shareVideoInfo != null && offerListBean != null) {
            PublishVideoRequest request = new PublishVideoRequest();
            request.coverImage = shareVideoInfo.coverUrl;
            request.videoFileId = shareVideoInfo.fileId;
            request.videoTitle = shareVideoInfo.mTitle;
            request.duration = shareVideoInfo.mDuration;
            // Only a single offer id is sent, even though the request holds a list.
            request.offerIdList.add(offerListBean.id);
            request.activityId = Session.INSTANCE.activityId;
            request.sceneProperty = Session.INSTANCE.sceneProperty;
            // bizScene stays cbu_base when the session value is null or empty; any other session
            // value replaces it.
            if (!TextUtils.isEmpty(Session.INSTANCE.bizScene)) {
                request.bizScene = Session.INSTANCE.bizScene;
            }

            new AliApiProxy().asyncApiCall(request, PublishVideoResponse.class, listener);
        }
    }

    public static void getAliwoodTest(NetDataListener listener) {
        AliwoodTestRequest request = new AliwoodTestRequest();
        new AliApiProxy().asyncApiCall(request, AliwoodTestResponse.class, listener);
    }
}
