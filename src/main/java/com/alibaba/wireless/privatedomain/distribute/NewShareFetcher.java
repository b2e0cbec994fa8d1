/*
 * Builds share data for the distribute flow, either from fixed in-memory samples or from mtop
 * requests sent through NetService. fetchDataMock and fetchPic write their results into the
 * ShareContext passed in. The link-card methods instead return a ShareLinkCardResponseData, which
 * is null when the request fails. Each network method follows one path: fill an MtopApi with the
 * API name, flags and parameters, wrap it in a POST NetRequest typed to the expected response
 * class, and call syncConnect. It then uses the data only when both isSuccess and isApiSuccess
 * hold, and otherwise shows a toast.
 */
package com.alibaba.wireless.privatedomain.distribute;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.model.ShareDataResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareImgResponse;
import com.alibaba.wireless.privatedomain.distribute.model.ShareImgResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkCardResponse;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkCardResponseData;
import com.alibaba.wireless.privatedomain.track.RealtimeReportRepository;
import com.alibaba.wireless.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewShareFetcher {

    /**
     * Replaces shareContext.shareData with a fixed model titled "tsss" that holds three share
     * types. They are a link entry with a shareModelId, a single-poster entry with one page URL,
     * and a multi-poster entry whose two sub entries each carry their own URL. The method always
     * returns true.
     */
    public static boolean fetchDataMock(ShareContext shareContext) {
        ShareDataResponseData shareData = new ShareDataResponseData();
        shareData.model = new ShareDataResponseData.ShareModel();
        shareData.model.title = "tsss";
        shareData.model.types = new ArrayList<>();
        ShareDataResponseData.ShareType shareType = new ShareDataResponseData.ShareType();
        shareType.typeName = "链接";
        shareType.typeKey = "link";
        shareType.shareModelId = "123";
        shareData.model.types.add(shareType);

        ShareDataResponseData.ShareType shareType2 = new ShareDataResponseData.ShareType();
        shareType2.typeName = "单海报";
        shareType2.typeKey = "single_poster";
        shareType2.typeUrl = "https://show.market.example/wg/caiyuanbao/h1w3ie63.html?__pageId__=51951&cms_id=51951";
        shareData.model.types.add(shareType2);

        ShareDataResponseData.ShareType shareType3 = new ShareDataResponseData.ShareType();
        shareType3.typeName = "多海报";
        shareType3.typeKey = "multi_poster";
        shareType3.typeSubUrls = new ArrayList<>();
        ShareDataResponseData.ShareType subShareType = new ShareDataResponseData.ShareType();
        subShareType.typeName = "海报1";
        subShareType.typeUrl = "https://show.market.example/wg/caiyuanbao/plsfsufw.html?wh_weex=true&cms_id=12290&__weex__=true&__pageId__=12290";
        shareType3.typeSubUrls.add(subShareType);

        ShareDataResponseData.ShareType subShareType2 = new ShareDataResponseData.ShareType();
        subShareType2.typeName = "海报2";
        subShareType2.typeUrl = "https://show.market.example/wg/caiyuanbao/qgtpr4p0.html?__pageId__=22038&cms_id=22038";
        shareType3.typeSubUrls.add(subShareType2);

        shareData.model.types.add(shareType3);

        shareContext.shareData = shareData;

        return true;

    }

    /**
     * Returns a fixed link card with a target URL, description, title and icon; the shareModelId
     * argument is not read.
     */
    public static ShareLinkCardResponseData fetchLinkCardDataMock(String shareModelId) {

        ShareLinkCardResponseData responseData = new ShareLinkCardResponseData();
        responseData.model = new ShareLinkCardResponseData.ShareModel();
        responseData.model.targetUrl = "https://show.market.example/wg/caiyuanbao/qgtpr4p0.html?__pageId__=22038&cms_id=22038";
        responseData.model.data = new ShareLinkCardResponseData.ShareModelData();
        responseData.model.data.des = "大厂直供，品牌代工，全场包邮，退换无忧";
        responseData.model.data.title = "采源宝今日必抢";
        responseData.model.data.iconUrl = "https://img.cdn.example/tfs/TB1LzW9DKH2gK0jSZJnXXaT1FXa-156-156.png";

        return responseData;

    }

    /**
     * Queries the share model for shareModelId and returns the response data only when the call
     * succeeds at both the network and API level and the data has a model. Every other outcome
     * shows the same retry toast and returns null, so callers must check for null.
     */
    public static ShareLinkCardResponseData fetchLinkCardData(String shareModelId) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.alibaba.wireless.microsupply.share.querysharemodel";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("shareModelId", shareModelId);

        NetRequest request = new NetRequest(mtopApi, ShareLinkCardResponse.class);
        request.setMethodPost(true);

        NetService netService = ServiceManager.get(NetService.class);
        NetResult netResponse = netService.syncConnect(request);

        if (netResponse.isSuccess() && netResponse.isApiSuccess()) {
            ShareLinkCardResponse response = (ShareLinkCardResponse) netResponse.getData();

            ShareLinkCardResponseData responseData = response.getData();
            if (responseData.model != null) {
                return responseData;
            } else {
                ToastUtil.showToast("分享失败，请重试");
            }

        } else {
            ToastUtil.showToast("分享失败，请重试");
        }
        return null;
    }

    // 取图片信息
    public static void fetchPic(final ShareContext shareContext) {
        // Sends the feed, author and offer identifiers from the context. On success it copies the
        // images, text, first video, raw data, offer data and self flag back into the same context
        // and then reports a tracking record. On failure only a toast is shown and the context is
        // left as it was.
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.1688.private.domain.feed.forward";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("feedId", shareContext.feedId);
        mtopApi.put("feedType", shareContext.feedType);
        mtopApi.put("authorId", shareContext.authorId);
        mtopApi.put("offerId", shareContext.offerId);

        NetRequest request = new NetRequest(mtopApi, ShareImgResponse.class);
        request.setMethodPost(true);

        NetService netService = ServiceManager.get(NetService.class);
        NetResult netResponse = netService.syncConnect(request);

        if (netResponse.isSuccess() && netResponse.isApiSuccess()) {
            ShareImgResponse response = (ShareImgResponse) netResponse.getData();
            ShareImgResponseData responseData = response.getData();
            shareContext.picUrls = responseData.imgList;
            // Title and feed content overwrite the context only when non-empty, so values set
            // earlier survive a blank response; picUrls, by contrast, is always replaced, even
            // with null.
            if (!TextUtils.isEmpty(responseData.title)) {
                shareContext.content = responseData.title;
            }
            if (!TextUtils.isEmpty(responseData.feedContent)) {
                shareContext.feedContent = responseData.feedContent;
            }

            List<ShareImgResponseData.VideoBean> videoBeanList = responseData.videoList;
            // Only the first video is used; a null or empty list leaves videoPath and coverUrl as
            // they were.
            if (videoBeanList != null && responseData.videoList.size() > 0) {
                ShareImgResponseData.VideoBean videoBean = responseData.videoList.get(0);
                shareContext.videoPath = videoBean.videoUrl;
                shareContext.coverUrl = videoBean.coverUrl;
            }
            shareContext.originData = responseData;
            // offerData keeps its prior value when the response has no customForwardInfo, while
            // isSelf below is always overwritten.
            if (responseData.customForwardInfo != null) {
                shareContext.offerData = responseData.customForwardInfo;
            }
            shareContext.isSelf = responseData.self;
            // The context is already filled before this block, so a failure while building or
            // sending the tracking record is only printed and does not undo those assignments.
            try {
                List<JSONObject> jsonObjects = new ArrayList<>();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("spm-cnt", "a262eq.24842086.0.0");
                jsonObject.put("feed_id", shareContext.feedId);
                // Joins offer ids with underscores and no trailing separator, e.g. ids 11, 22 and
                // 33 give "11_22_33"; a null or empty offerInfos gives an empty string.
                StringBuilder offerBuilder = new StringBuilder();
                if (responseData.offerInfos != null) {
                    for (int i = 0; i < responseData.offerInfos.size(); i++) {
                        offerBuilder.append(responseData.offerInfos.get(i).offerId);
                        if (i < responseData.offerInfos.size() - 1) {
                            offerBuilder.append("_");
                        }
                    }
                }
                jsonObject.put("offerId", offerBuilder.toString());
                // The report payload is a JSON array holding this single object.
                jsonObjects.add(jsonObject);
                RealtimeReportRepository.report(JSON.toJSONString(jsonObjects));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.showToast("服务出错了!");
        }
    }
}
