/*
 * A Serializable holder for the state of one share: ids, a SHARE_TYPE_* code in type, a card
 * layout label, text, picture, video and link data, and server response objects. isPicUrlValid and
 * isSinglePic read these fields, and ShareIntentUtil uses type and isSinglePic to build the
 * outgoing intent. forward reports a forwarded feed to the server over a POST request that runs
 * asynchronously and does not wait for the reply. Which constructor is used decides whether
 * originData starts out empty or null.
 */
package com.alibaba.wireless.privatedomain.distribute.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.privatedomain.distribute.model.ShareDataResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareImgResponse;
import com.alibaba.wireless.privatedomain.distribute.model.ShareImgResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareOfferResponseData;
import com.alibaba.wireless.privatedomain.distributev2.bean.OfferInfosBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareContext implements Serializable {
    /**
     * These codes go into type; ShareIntentUtil.getShareIntent handles TEXT, PIC, VIDEO and LINK,
     * and sets no action or MIME type for SHARE_TYPE_ALL.
     */
    public static final int SHARE_TYPE_TEXT = 0;
    public static final int SHARE_TYPE_PIC = 1;
    public static final int SHARE_TYPE_VIDEO = 2;
    public static final int SHARE_TYPE_LINK = 3;
    public static final int SHARE_TYPE_ALL = 4;

    //四宫格
    public static final String TYPE_FOUR = "四宫格";
    //九宫格（多图）
    public static final String TYPE_NINE = "九宫格";
    //长图
    public static final String TYPE_LONG = "长图";
    //单图
    public static final String TYPE_SINGLE = "单图";
    //多图
    public static final String TYPE_MULTI = "多图";
    //视频
    public static final String TYPE_VIDEO = "短视频";
    public static final String TYPE_CYBERT = "cyberT";
    //分享链接
    public static final String TYPE_LINK = "分享链接";
    //多图海报
    public static final String TYPE_MULTI_POSTER = "多图海报";
    //素材转发
    public static final String TYPE_MATERIAL_SHARE = "素材转发";


    public String feedId;
    public String offerId;
    public String memberId;
    public String authorId;
    public String shareModelId;
    /**
     * Defaults to 1, which is SHARE_TYPE_PIC, unless the int constructor passes another code.
     */
    public int type = 1;
    public String shareType;
    //动态的类型。如四宫格，九宫格
    public String cardType = TYPE_MULTI;//多图
    public boolean isSelf;
    public String content;
    public ShareImgResponseData originData;
    public ShareDataResponseData shareData;
    public ShareOfferResponseData offerData;
    public List<String> picUrls;
    public String videoPath;
    /**
     * Starts as an empty list, while picUrls and selectUrls start as null.
     */
    public List<String> videoUrls = new ArrayList<>();
    public String feedType;
    public List<String> selectUrls;
    public String feedContent;
    public String coverUrl;//视频封面

    //分享链接相关
    public String title;
    public String linkUrl;
    public String linkPic;
    public String linkTitle;
    public String linkContent;

    public List<OfferInfosBean> offerInfos;
    public String apiParam;

    /**
     * True only when originData and picUrls are both non-null and picUrls has at least one entry.
     * After ShareContext(int), originData is null, so this returns false until originData is
     * assigned.
     */
    public boolean isPicUrlValid() {
        return originData == null || picUrls == null || picUrls.size() <= 0 ? false : true;
    }

    /**
     * A null list, or one with zero or one entry, counts as single; getShareIntent uses this to
     * choose ACTION_SEND over ACTION_SEND_MULTIPLE.
     */
    public boolean isSinglePic() {
        return selectUrls == null || selectUrls.size() <= 1;
    }

    /**
     * Creates an empty originData and keeps type at 1, so isPicUrlValid then depends only on
     * picUrls.
     */
    public ShareContext() {
        originData = new ShareImgResponseData();
    }

    /**
     * Leaves originData null, unlike the no-arg constructor.
     */
    public ShareContext(int type) {
        this.type = type;
    }

    /**
     * 通知服务端动态已转发，结果不做处理
     */
    public void forward() {
        MtopApi mafCrowdMtopApi=new MtopApi();
        mafCrowdMtopApi.API_NAME="mtop.1688.private.domain.feed.forwarddone";
        mafCrowdMtopApi.NEED_ECODE=true;
        mafCrowdMtopApi.NEED_SESSION = true;
        // Any of these values may be null, since nothing in this class requires feedId, feedType
        // or offerId to be set first.
        mafCrowdMtopApi.put("feedId",feedId);
        mafCrowdMtopApi.put("feedType",feedType);
        mafCrowdMtopApi.put("offerId",offerId);
        // The reply is mapped to ShareImgResponse, but both listener callbacks below are empty.
        NetRequest mafCrowdNetRequest=new NetRequest(mafCrowdMtopApi,ShareImgResponse.class);
        mafCrowdNetRequest.setMethodPost(true);
        // The NetService is looked up from ServiceManager on every call rather than cached.
        NetService mafCrowdNetService= ServiceManager.get(NetService.class);
        mafCrowdNetService.asynConnect(mafCrowdNetRequest, new NetDataListener() {
            @Override
            public void onProgress(String s, int i, int i1) {

            }

            @Override
            public void onDataArrive(NetResult netResult) {

            }
        });
    }
}
