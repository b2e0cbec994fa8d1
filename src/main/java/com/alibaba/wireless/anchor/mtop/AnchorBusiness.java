/*
 * Sends the anchor-side live-room requests. Most static methods fill an MtopApi with request
 * fields, hand it to NetService.asynConnect, and then report back in one of two ways: they pass
 * the caller's NetDataListener straight through, or a private anonymous callback sorts the
 * NetResult into onSuccess or onError on an ILiveNetworkListener. Some operations go through FcSdk
 * instead, and FcDataTranslator and FcDataTranslatorKt turn those results into the same data types
 * the direct requests yield. Ids come either from parameters or from the LiveDataManager singleton
 * as it stands at call time, and the extra-info methods write their results back into that
 * singleton and post counts on LiveEventCenter and EventBus. Most requests also carry bizCode and
 * bizType read from LiveCenter when the call is made, and the class keeps no state of its own
 * beyond TAG.
 */
package com.alibaba.wireless.anchor.mtop;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.event.LiveExtraInfoUpdateEvent;
import com.alibaba.wireless.anchor.live.LiveParams;
import com.alibaba.wireless.anchor.live.coupon.LiveCouponData;
import com.alibaba.wireless.anchor.live.offer.mtop.CreateSecKillResponse;
import com.alibaba.wireless.anchor.live.offer.mtop.DelSecKillResponse;
import com.alibaba.wireless.anchor.live.offer.mtop.RecommendOfferResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveDetailResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveEndData;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveEndResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveRecordShortVideoResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveSendData;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveSendResponse;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslatorKt;
import com.alibaba.wireless.anchor.sdk.assist.LiveDetail;
import com.alibaba.wireless.anchor.sdk.assist.LiveExtraInfo;
import com.alibaba.wireless.anchor.sdk.assist.OnlineFeedInfo;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.NetDataListenerAdapter;
import com.alibaba.wireless.livecore.util.HLog;
import com.alibaba.wireless.locate.LocateManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopApiManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and nothing is cached between calls, so each method builds a fresh
 * MtopApi and listener per call and results depend only on arguments and on the singletons read at
 * that moment.
 */
public class AnchorBusiness {

    /**
     * Used as the log tag in createLive and consumePreLive; their error logs append a suffix
     * directly with no separator.
     */
    public static final String TAG = AnchorBusiness.class.getSimpleName();

    /**
     * 创建直播
     */
    @Deprecated
    public static void createLive(LiveParams params, final ILiveNetworkListener<AliLiveAnchorDetailData> mIRemoteListener) {
        // Creates a live from LiveParams. Each field is copied one to one into the request, except
        // is720, which becomes codeLevel, and keepAlive, which is fixed. The outcome goes to the
        // listener, and the whole NetResult is logged as JSON.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_CREATE, true, true);
        mtop.put("title", params.title);
        mtop.put("coverImg", params.coverImg);
        mtop.put("desc", params.desc);
        mtop.put("location", params.location);
        mtop.put("tags", params.tags);
        // codeLevel is sent as a string: "3" when is720 is true, "2" otherwise. No other level can
        // be produced from LiveParams here.
        if (params.is720) {
            mtop.put("codeLevel", "3");
        } else {
            mtop.put("codeLevel", "2");
        }
        mtop.put("feedAttribute", params.feedAttribute);
        mtop.put("offerIds", params.offerIds);
        mtop.put("extraInfo", params.extraInfo);
        // keepAlive is always the string "false", whatever the caller passes in LiveParams.
        mtop.put("keepAlive", "false");
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveDetailResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {

                // Success needs all five checks in this order: a decoded body, transport success,
                // API success, a non-null inner data object, and resultModel.success set to true.
                // The casts are only reached after getData() is known to be non-null, because &&
                // stops at the first false check.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess()
                        && ((AliLiveDetailResponse) netResult.getData()).getData() != null
                        && ((AliLiveDetailResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveDetailResponse) netResult.getData()).getData());
                    HLog.i(TAG, JSON.toJSONString(netResult));
                } else {
                    // On failure the listener still gets an object, never null. It gets the
                    // server's own data when it was decoded, so the caller can read its
                    // resultModel, and otherwise an empty AliLiveAnchorDetailData.
                    if (netResult.getData() != null && ((AliLiveDetailResponse) netResult.getData()).getData() != null) {
                        mIRemoteListener.onError(((AliLiveDetailResponse) netResult.getData()).getData());
                    } else {
                        mIRemoteListener.onError(new AliLiveAnchorDetailData());
                    }
                    // The tag is TAG and the method name joined with no separator, for example
                    // "AnchorBusinesscreateLive". The full NetResult is serialized with fastjson
                    // for the log.
                    HLog.e(TAG + "createLive", JSON.toJSONString(netResult));
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });

    }

    /**
     * 消费预开播
     */
    public static void consumePreLive(LiveParams params, final ILiveNetworkListener<AliLiveAnchorDetailData> mIRemoteListener) {
        // Turns a prepared live into a real one. Only preId goes in as a top-level "id"; location,
        // offers, attribute and extra info travel inside the nested paramMap, and the response is
        // judged by the same five-step rule as createLive.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_CONSUME_PRE, true, true);
        mtop.put("id", params.preId);
        // The initial capacity of 1 only sizes the table; the HashMap grows to hold the four
        // entries put below.
        Map<String, String> map = new HashMap(1);
        // The city from the last known location is used. When it is null or empty,
        // TextUtils.isEmpty catches both cases and a fixed fallback text is sent instead, so
        // paramMap always holds a non-empty location.
        String location = LocateManager.getLastLocation().getCity();
        if (TextUtils.isEmpty(location)) {
            location = "在火星";
        }
        map.put("location", location);
        map.put("offerIds", params.offerIds);
        // The map holds only strings, so feedAttribute goes through String.valueOf here, while
        // createLive puts the raw field value directly.
        map.put("feedAttribute", String.valueOf(params.feedAttribute));
        map.put("extraInfo", params.extraInfo);
        // The whole map becomes one request field, so the server reads these four keys from
        // paramMap and not from the top level.
        mtop.put("paramMap", map);

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveDetailResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess()
                        && ((AliLiveDetailResponse) netResult.getData()).getData() != null
                        && ((AliLiveDetailResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveDetailResponse) netResult.getData()).getData());
                    HLog.i(TAG, JSON.toJSONString(netResult));
                } else {
                    if (netResult.getData() != null && ((AliLiveDetailResponse) netResult.getData()).getData() != null) {
                        mIRemoteListener.onError(((AliLiveDetailResponse) netResult.getData()).getData());
                    } else {
                        mIRemoteListener.onError(new AliLiveAnchorDetailData());
                    }
                    // Unlike createLive, the error tag ends with the API constant rather than a
                    // literal method name.
                    HLog.e(TAG + LiveAnchorApiConst.LIVE_CONSUME_PRE, JSON.toJSONString(netResult));
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });

    }

    /**
     * 关闭即结束
     */
    @Deprecated
    public static void endLive(String id, final ILiveNetworkListener<AliLiveEndData> mIRemoteListener) {
        // Ends the live with the given feed id. The callback also checks the NetResult itself for
        // null, and it needs resultModel to be non-null before it reads success.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_END, true, true);
        mtop.put("feedId", id);

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveEndResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The outer check decides whether there is any server data to return at all.
                // Without it the listener gets an empty AliLiveEndData, so onError never receives
                // null from this method.
                if (netResult != null && netResult.getData() != null && ((AliLiveEndResponse) netResult.getData()).getData() != null) {
                    // With data present, the success path needs transport success, API success, a
                    // non-null resultModel and success set to true; any one failing sends the
                    // server's data to onError.
                    if (netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveEndResponse) netResult.getData()).getData().resultModel != null && ((AliLiveEndResponse) netResult.getData()).getData().resultModel.success) {
                        mIRemoteListener.onSuccess(((AliLiveEndResponse) netResult.getData()).getData());
                    } else {
                        mIRemoteListener.onError(((AliLiveEndResponse) netResult.getData()).getData());
                    }
                } else {
                    mIRemoteListener.onError(new AliLiveEndData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * 拍卖
     */
    @Deprecated
    public static void sendOffer(String liveId, String topic, String name, String imageUrl, String detailUrl, String id, String price, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // Posts an offer card to the live through the overload of apiDefine that takes an explicit
        // version, "1.0". It uses the same success, error and empty-error outcome as the other
        // send methods.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_SEND_OFFER, "1.0", true, true);
        mtop.put("feedId", liveId);
        mtop.put("topic", topic);
        mtop.put("title", name);
        // A protocol-relative image address, one that starts with two slashes, gets "http:" put in
        // front of it. Null, empty and absolute addresses are sent unchanged; the isEmpty check
        // runs first, so a null imageUrl never reaches startsWith.
        mtop.put("picUrl", !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("//") ? "http:" + imageUrl : imageUrl);
        mtop.put("offerUrl", detailUrl);
        mtop.put("offerId", id);
        mtop.put("price", price);
        // 类型标识
        mtop.put("namespace", "1");
        // The offer methods send subType "30001" and the coupon methods send "30002". Both send
        // namespace "1" as a string.
        mtop.put("subType", "30001");

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveSendResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The three outcomes go in order: full success passes the server data, decoded
                // data with any failure goes to onError, and nothing decoded gives an empty
                // AliLiveSendData. None of the three logs anything.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveSendResponse) netResult.getData()).getData() != null && ((AliLiveSendResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveSendResponse) netResult.getData()).getData());
                } else if (netResult.getData() != null && ((AliLiveSendResponse) netResult.getData()).getData() != null) {
                    mIRemoteListener.onError(((AliLiveSendResponse) netResult.getData()).getData());
                } else {
                    mIRemoteListener.onError(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * 拍卖 feed系统
     */
    public static void pushOffer(String feedId, String topic, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // Does the same job as sendOffer but through FcSdk, with only the feed id and topic. Item
        // details are not sent from here.
        FcSdk.pushOffer(feedId, topic, new NetDataListenerAdapter() {
            @Override
            public void onDataArrive(NetResult result) {
                // Any of these three cases counts as failure: a null result, a null body, or an
                // FC-level failure reported by isFcSuccess. The error data then carries only the
                // message from fcErrorMsg, which is handed the result even when it is null.
                if (result == null || result.data == null || !FcDataTranslatorKt.isFcSuccess(result)) {
                    mIRemoteListener.onError(new AliLiveSendData(FcDataTranslatorKt.fcErrorMsg(result)));
                } else {
                    // On success the listener gets an empty AliLiveSendData, so no server fields
                    // reach the caller on this path.
                    mIRemoteListener.onSuccess(new AliLiveSendData());
                }
            }
        });
    }

    /**
     * 大主播的助理直播，拍卖
     */
    public static void asstSendOffer(String senderType, String loginId, String liveId, String topic, String name, String imageUrl, String detailUrl, String id, String price, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // Builds the same request body as sendOffer, plus mainUserLoginId and senderType, but on
        // the assistant API constant, so the assistant acts on behalf of the main streamer's login
        // id.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_ASST_SEND_OFFER, "1.0", true, true);
        // 助理直播增加字段
        mtop.put("mainUserLoginId", loginId);

        mtop.put("feedId", liveId);
        mtop.put("topic", topic);
        mtop.put("title", name);
        // Uses the same two-slash to "http:" rewrite as sendOffer, with the same null and empty
        // handling.
        mtop.put("picUrl", !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("//") ? "http:" + imageUrl : imageUrl);
        mtop.put("offerUrl", detailUrl);
        mtop.put("offerId", id);
        mtop.put("price", price);
        // 类型标识
        mtop.put("namespace", "1");
        mtop.put("subType", "30001");

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());

        // senderType is sent only by this assistant variant; the other offer senders have no such
        // field.
        mtop.put("senderType", senderType);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveSendResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The outcome rule matches sendOffer: server data on success, server data on
                // failure when decoded, otherwise an empty AliLiveSendData.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveSendResponse) netResult.getData()).getData() != null && ((AliLiveSendResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveSendResponse) netResult.getData()).getData());
                } else if (netResult.getData() != null && ((AliLiveSendResponse) netResult.getData()).getData() != null) {
                    mIRemoteListener.onError(((AliLiveSendResponse) netResult.getData()).getData());
                } else {
                    mIRemoteListener.onError(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * 主播分享优惠券
     */
    @Deprecated
    public static void sendCoupon(String liveId, String topic, LiveCouponData.Coupons coupons, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // Shares a coupon into the live. coupons is read field by field with no null check, so it
        // must not be null. The outcome rule matches sendOffer.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_SEND_COUPONS, "1.0", true, true);
        mtop.put("feedId", liveId);
        mtop.put("topic", topic);
        mtop.put("couponId", coupons.couponId);
        // The coupon's field names are renamed on the way out: type becomes couponType and userId
        // becomes sellerId.
        mtop.put("couponType", coupons.type);
        mtop.put("couponName", coupons.couponName);
        mtop.put("couponDesc", coupons.couponDesc);
        mtop.put("sellerId", coupons.userId);
        // 类型标识
        mtop.put("namespace", "1");
        // subType "30002" sets coupon messages apart from the offer messages, which send "30001"
        // with the same namespace.
        mtop.put("subType", "30002");

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveSendResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Uses the same three-way outcome as the offer senders; the server data is passed
                // on whenever it was decoded.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveSendResponse) netResult.getData()).getData() != null && ((AliLiveSendResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveSendResponse) netResult.getData()).getData());
                } else if (netResult.getData() != null && ((AliLiveSendResponse) netResult.getData()).getData() != null) {
                    mIRemoteListener.onError(((AliLiveSendResponse) netResult.getData()).getData());
                } else {
                    mIRemoteListener.onError(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    public static void sendCouponByFc(String mTopic, String couponId, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // The FcSdk path needs only the topic and the coupon id, not the full coupon object. It
        // judges the result the same way as pushOffer, but it implements NetDataListener directly
        // with an empty onProgress.
        FcSdk.sendCoupon(mTopic, couponId, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result == null || result.data == null || !FcDataTranslatorKt.isFcSuccess(result)) {
                    mIRemoteListener.onError(new AliLiveSendData(FcDataTranslatorKt.fcErrorMsg(result)));
                } else {
                    mIRemoteListener.onSuccess(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * 大主播的助理直播，主播分享优惠券
     */
    public static void asstSendCoupon(String loginId, String liveId, String topic, LiveCouponData.Coupons coupons, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // The assistant copy of sendCoupon: the same coupon fields and subType, plus
        // mainUserLoginId, on the assistant coupon API constant.
        MtopApi mtop = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_ASST_SEND_COUPON, "1.0", true, true);
        // 助理直播增加字段
        mtop.put("mainUserLoginId", loginId);

        mtop.put("feedId", liveId);
        mtop.put("topic", topic);
        mtop.put("couponId", coupons.couponId);
        mtop.put("couponType", coupons.type);
        mtop.put("couponName", coupons.couponName);
        mtop.put("couponDesc", coupons.couponDesc);
        mtop.put("sellerId", coupons.userId);
        // 类型标识
        mtop.put("namespace", "1");
        mtop.put("subType", "30002");

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveSendResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The outcome is judged exactly as in sendCoupon.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveSendResponse) netResult.getData()).getData() != null && ((AliLiveSendResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveSendResponse) netResult.getData()).getData());
                } else if (netResult.getData() != null && ((AliLiveSendResponse) netResult.getData()).getData() != null) {
                    mIRemoteListener.onError(((AliLiveSendResponse) netResult.getData()).getData());
                } else {
                    mIRemoteListener.onError(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /*
     * 禁言
     */
    public static void forbiddenWords(String mfeedId, String topic, String id, final ILiveNetworkListener<AliLiveSendData> mIRemoteListener) {
        // Mutes a user in the live, identified by forbiddenUserId. The API definition comes from
        // LiveRoomApiConst while the name comes from LiveAnchorApiConst.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_FORBIDDEN, true, true);
        // namespace is put as the integer 1 here, while the send methods put the string "1".
        mtop.put("namespace", 1);
        mtop.put("feedId", mfeedId);
        mtop.put("topic", topic);
        mtop.put("forbiddenUserId", id);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveSendResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // The outcome rule matches the send methods and decodes into the same
                // AliLiveSendResponse type.
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveSendResponse) netResult.getData()).getData() != null && ((AliLiveSendResponse) netResult.getData()).getData().resultModel.success) {
                    mIRemoteListener.onSuccess(((AliLiveSendResponse) netResult.getData()).getData());
                } else if (netResult.getData() != null && ((AliLiveSendResponse) netResult.getData()).getData() != null) {
                    mIRemoteListener.onError(((AliLiveSendResponse) netResult.getData()).getData());
                } else {
                    mIRemoteListener.onError(new AliLiveSendData());
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }


    /**
     * 切片直播使用
     */
    public static void recordshortvideo(String liveId, String topic, long startTime, long endTime, String offerId, String title, String coverImg, final ILiveNetworkListener<AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData> mIRemoteListener) {
        // Asks for a clip of the live between startTime and endTime, tied to one offer and given a
        // title and cover. Both times are passed as longs, exactly as received.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_RECORD_SHORTVIDEO, true, true);
        mtop.put("liveId", liveId);
        mtop.put("topic", topic);
        mtop.put("startTime", startTime);
        mtop.put("endTime", endTime);
        mtop.put("offerId", offerId);
        mtop.put("title", title);
        mtop.put("coverImg", coverImg);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveRecordShortVideoResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null) {
                    // Success only needs transport success, API success and non-null inner data;
                    // no resultModel flag is checked, unlike the send methods.
                    if (netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveRecordShortVideoResponse) netResult.getData()).getData() != null) {
                        mIRemoteListener.onSuccess(((AliLiveRecordShortVideoResponse) netResult.getData()).getData());
                    } else {
                        // When the inner data is null, this onError call receives null.
                        mIRemoteListener.onError(((AliLiveRecordShortVideoResponse) netResult.getData()).getData());
                    }
                }

            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * 大主播的助理直播，切片直播使用
     */
    public static void asstRecordshortvideo(String loginId, String liveId, String topic, long startTime, long endTime, String offerId, String title, String coverImg, final ILiveNetworkListener<AliLiveRecordShortVideoResponse.AliLiveRecordShortVideoData> mIRemoteListener) {
        // The assistant copy of recordshortvideo: it adds mainUserLoginId and uses the assistant
        // record API. Its response handling is identical.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_ASSIST_RECORD_SHORTVIDEO, true, true);
        // 助理直播增加字段
        mtop.put("mainUserLoginId", loginId);

        mtop.put("liveId", liveId);
        mtop.put("topic", topic);
        mtop.put("startTime", startTime);
        mtop.put("endTime", endTime);
        mtop.put("offerId", offerId);
        mtop.put("title", title);
        mtop.put("coverImg", coverImg);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveRecordShortVideoResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null) {
                    // The same success test as recordshortvideo: no resultModel check, and onError
                    // may get null inner data.
                    if (netResult.isSuccess() && netResult.isApiSuccess() && ((AliLiveRecordShortVideoResponse) netResult.getData()).getData() != null) {
                        mIRemoteListener.onSuccess(((AliLiveRecordShortVideoResponse) netResult.getData()).getData());
                    } else {
                        mIRemoteListener.onError(((AliLiveRecordShortVideoResponse) netResult.getData()).getData());
                    }
                }

            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }


    public static void getOnlineData(String mfeedId, final ILiveNetworkListener<GetOnlineDataResponse.GetOnlineData> mILiveNetworkListener) {
        // Fetches the live's online statistics by feed id. No bizCode or bizType are sent.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_GET_ONLINE_DATA, true, true);
        mtop.put("feedId", mfeedId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, GetOnlineDataResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Only when both transport and API succeed and a body is decoded does the server
                // object get judged; every other case falls through to onError(null).
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess()) {
                    GetOnlineDataResponse res = (GetOnlineDataResponse) netResult.getData();
                    if (res.getData() != null) {
                        GetOnlineDataResponse.GetOnlineData dataResponse = res.getData();
                        // resultModel.success is compared to the string "true" here, so a value
                        // such as "TRUE" or "1" counts as failure. onlineDataModel must also be
                        // present for success.
                        if (dataResponse != null && dataResponse.resultModel != null && "true".equals(dataResponse.resultModel.success) && dataResponse.onlineDataModel != null) {
                            mILiveNetworkListener.onSuccess(dataResponse);
                        } else {
                            mILiveNetworkListener.onError(dataResponse);
                        }
                        // The return keeps a decoded but unsuccessful response from also reaching
                        // onError(null) below, so the listener is called exactly once.
                        return;
                    }
                }
                // Reached when transport or API failed, or the body or its data was null. The
                // listener must therefore handle a null argument in onError.
                mILiveNetworkListener.onError(null);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    public static void getonlineofferdata(String mfeedId, String status, final ILiveNetworkListener<GetOnlineOfferDataResponse.GetOnlineOfferData> mILiveNetworkListener) {
        // Fetches offer statistics filtered by the given status string. The flow is the same as
        // getOnlineData.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_GET_ONLINE_OFFER_DATA, true, true);
        mtop.put("feedId", mfeedId);
        mtop.put("status", status);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, GetOnlineOfferDataResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.getData() != null && netResult.isSuccess() && netResult.isApiSuccess()) {
                    GetOnlineOfferDataResponse res = (GetOnlineOfferDataResponse) netResult.getData();
                    if (res.getData() != null) {
                        GetOnlineOfferDataResponse.GetOnlineOfferData dataResponse = res.getData();
                        // This is the same string "true" test as getOnlineData, but no data model
                        // field is required for success.
                        if (dataResponse != null && dataResponse.resultModel != null && "true".equals(dataResponse.resultModel.success)) {
                            mILiveNetworkListener.onSuccess(dataResponse);
                        } else {
                            mILiveNetworkListener.onError(dataResponse);
                        }
                        return;
                    }
                }
                // Failure in transport, API or decoding gives onError(null); a server-side failure
                // gives the decoded object instead.
                mILiveNetworkListener.onError(null);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    public static void getDetailExtra(String liveId, String anchorId, NetDataListener netDataListener) {
        // Sends the caller's listener through unchanged. The body is decoded as
        // AliLiveDetailExtraResponse, so the listener has to cast getData() to that type itself.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_DETAIL_EXTRA, true, true);
        mtop.put("feedId", liveId);
        mtop.put("userId", anchorId);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveDetailExtraResponse.class), netDataListener);
    }

    @Deprecated
    public static void liveRoomExtraInfo(String anchorid, String liveId, final ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData> mILiveNetworkListener) {
        // Asks for the room's extra info with version "2.0". The anchor id goes in as
        // streamerLoginId and the live id as feedId.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_LIVE_ROOM_EXTRAINFO, "2.0", true, true);
        mtop.put("feedId", liveId);
        mtop.put("streamerLoginId", anchorid);

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliLiveDetailExtraResponse.class), new NetDataListenerAdapter() {
            @Override
            public void onDataArrive(NetResult result) {
                // The adapter's own handler runs first, before this method reads the result.
                super.onDataArrive(result);
                AliLiveDetailExtraResponse responseData;
                // The cast happens only after getData() is known to be non-null. Any decoded body
                // with non-null inner data counts as success, since no success flag is checked.
                if (result.getData() != null && (responseData = (AliLiveDetailExtraResponse) result.getData()) != null) {
                    AliLiveDetailExtraResponse.AliLiveDetailExtraData data = responseData.getData();
                    if (data != null) {
                        // 通知直播间刷新观看人数
                        LiveEventCenter.getDefault().post(new InteractiveEvent<>(50005, data.viewNum));
                        // The cache is updated before onSuccess, so code run from the listener
                        // that reads LiveDataManager already sees this data.
                        LiveDataManager.getInstance().setExtraData(data);
                        // The listener is optional: passing null still refreshes the view count
                        // and the cache.
                        if (mILiveNetworkListener != null) {
                            mILiveNetworkListener.onSuccess(data);
                        }
                        return;
                    }
                }
                if (mILiveNetworkListener != null) {
                    mILiveNetworkListener.onError(null);
                }
            }
        });
    }

    /**
     * The opsin (content check) config of a live room for the older live screen. A missing answer
     * reaches the listener's onError with null.
     */
    public static void getOpsinConfig(String anchorid, String liveId, final ILiveNetworkListener<AliOpsinResponse.OpsinResultData> mILiveNetworkListener) {
        // Uses a literal API name, not a constant, and sends no bizCode or bizType.
        MtopApi mtop = LiveRoomApiConst.apiDefine("mtop.alibaba.wireless.live.opsin.config", "1.0", true, true);
        mtop.put("feedId", liveId);
        mtop.put("streamerLoginId", anchorid);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, AliOpsinResponse.class), new NetDataListenerAdapter() {
            @Override
            public void onDataArrive(NetResult result) {
                super.onDataArrive(result);
                // The instanceof test also covers a null body: null or a different body type gives
                // null data, so the cast can never throw.
                AliOpsinResponse.OpsinResultData data = result.getData() instanceof AliOpsinResponse ? ((AliOpsinResponse) result.getData()).getData() : null;
                // The data is worked out before this check, but with no listener nothing else
                // happens, so a null listener makes the call a pure request.
                if (mILiveNetworkListener == null) {
                    return;
                }
                if (data != null) {
                    mILiveNetworkListener.onSuccess(data);
                } else {
                    mILiveNetworkListener.onError(null);
                }
            }
        });
    }

    /**
     * 通过fc获取直播间附加信息
     */
    public static void requestLiveExtraInfo(String liveId, final ILiveNetworkListener<AliLiveDetailExtraResponse.AliLiveDetailExtraData> mILiveNetworkListener) {

        // The FC replacement for liveRoomExtraInfo. It translates the FC reply into an
        // LiveExtraInfo, then into the AliLiveDetailExtraData shape the older path produced, so
        // callers and the cache see one type.
        FcSdk.getLiveExtraInfo(liveId, new NetDataListenerAdapter() {
            @Override
            public void onDataArrive(NetResult result) {
                // The reply is rejected when it is null, has a null body, failed, or has a body
                // that is not MtopResponseData. The instanceof check keeps the translator from
                // receiving a body it cannot read.
                if (result == null || result.data == null || !result.isSuccess() || !(result.data instanceof MtopResponseData)) {
                    if (mILiveNetworkListener != null) {
                        mILiveNetworkListener.onError(null);
                    }
                    return;
                }

                LiveExtraInfo info = FcDataTranslator.translateLiveExtraResponse(result);
                if (info != null) {
                    // The converted object is built from the FC info and is not a server response.
                    // Its viewNum and digNum feed the two events below.
                    AliLiveDetailExtraResponse.AliLiveDetailExtraData fakeExtraResponse = FcDataTranslator.translateLiveDetailExtra(info);
                    // 通知直播间刷新观看人数
                    LiveEventCenter.getDefault().post(new InteractiveEvent<>(50005, fakeExtraResponse.viewNum));
                    // 通知点赞数更新
                    EventBus.getDefault().post(new LiveExtraInfoUpdateEvent(fakeExtraResponse.digNum));
                    // These steps happen in a fixed order: the view count event, the like count
                    // event, caching the extra data, patching the cached live data, and last the
                    // listener. Everything LiveDataManager holds is therefore up to date when
                    // onSuccess runs.
                    LiveDataManager.getInstance().setExtraData(fakeExtraResponse);

                    // Copies the like count into the cached live detail as well, so both cached
                    // objects agree.
                    suppleLiveDataByExtraLiveInfo(info);
                    if (mILiveNetworkListener != null) {
                        mILiveNetworkListener.onSuccess(fakeExtraResponse);
                    }
                }

            }
        });
    }

    private static void suppleLiveDataByExtraLiveInfo(LiveExtraInfo info) {
        // Does nothing when no live detail is cached or it has no liveVideoDO, so this never
        // creates a cache entry.
        AliLiveAnchorDetailData cachedData = LiveDataManager.getInstance().getLiveData();
        if (cachedData != null && cachedData.liveVideoDO != null) {
            // digNum is narrowed with intValue() into praiseCount, and the same object is then
            // stored back through setLiveData.
            cachedData.liveVideoDO.praiseCount = info.getDigNum().intValue();
            LiveDataManager.getInstance().setLiveData(cachedData);
        }
    }

    /**
     * 请求直播详情接口：queryFeedDetail
     */
    public static AliLiveAnchorDetailData getLiveDetail(String feedId) {
        // Unlike the rest of the class, this returns its result to the caller:
        // FcSdk.queryFeedDetail returns the response as a value, which is translated twice, into a
        // LiveDetail and then into an AliLiveAnchorDetailData.
        LiveDetail liveDetail = FcDataTranslator.translateLiveDetailResponse(FcSdk.queryFeedDetail(feedId));
        // A reply that cannot be translated gives null, so callers must check the return value.
        if (liveDetail == null) {
            return null;
        }
        return FcDataTranslator.translateLiveDetail(liveDetail);
    }

    /**
     * 查询当前在线直播并获取其详情
     */
    public static AliLiveAnchorDetailData getLiveDetailAfterQuery() {
        // A two-step lookup: find the currently online feed, then fetch its detail through
        // getLiveDetail. A missing feed or an empty feed id gives null before the second request
        // is made.
        OnlineFeedInfo onlineFeedInfo = FcDataTranslator.translateFindOnlineFeedModel(FcSdk.findOnlineFeedModel());
        if (onlineFeedInfo == null || TextUtils.isEmpty(onlineFeedInfo.getFeedId())) {
            return null;
        }
        return getLiveDetail(onlineFeedInfo.getFeedId());
    }

    public static void liveOfferServiceSetTop(String liveId, String offer, final NetDataListenerAdapter mILiveNetworkListener) {

        // Pins one offer to the top of the live. The offer id goes inside paramMap, not at the top
        // level, and the listener receives the raw result decoded as
        // LiveOfferServiceSetTopResponse.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_LIVEOFFERSERVICE_SETTOP, true, true);
        mtop.put("feedId", liveId);
        Map<String, String> map = new HashMap();
        map.put("offerId", offer);
        mtop.put("paramMap", map);

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, LiveOfferServiceSetTopResponse.class), mILiveNetworkListener);
    }

    /**
     * 获取推流
     */
    public static void livePushInfo(String anchorid, String liveId, final NetDataListenerAdapter mILiveNetworkListener) {

        // Sends the live and anchor ids with the usual biz fields. The caller's listener receives
        // the result decoded as LiveOfferServiceSetTopResponse.
        MtopApi mtop = LiveRoomApiConst.apiDefine("todo", true, true);
        mtop.put("feedId", liveId);
        mtop.put("streamerLoginId", anchorid);

        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, LiveOfferServiceSetTopResponse.class), mILiveNetworkListener);
    }

    public static void seckillStart(String offerId, String feedId, String liveId, String limitCount, long fixedPrice, String durationMinutes, final NetDataListenerAdapter listener) {
        // Starts a flash sale for one offer. The limit count and duration are passed as strings
        // and the fixed price as a long, with no conversion here, and the caller's listener
        // receives the result decoded as CreateSecKillResponse.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.SEC_KILL_CREATE, true, true);
        mtop.put("feedId", feedId);
        mtop.put("liveId", liveId);
        mtop.put("offerId", offerId);
        mtop.put("seckillLimitCount", limitCount);
        mtop.put("seckillDurationMinutes", durationMinutes);
        mtop.put("fixedPrice", fixedPrice);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, CreateSecKillResponse.class), listener);
    }

    public static void seckillEnd(String offerId, String activityId, String feedId, String liveId, final NetDataListenerAdapter listener) {
        // Ends a flash sale identified by activityId together with the offer, feed and live ids,
        // and decodes the result as DelSecKillResponse.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.SEC_KILL_DEL, true, true);
        mtop.put("feedId", feedId);
        mtop.put("activityId", activityId);
        mtop.put("liveId", liveId);
        mtop.put("offerId", offerId);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, DelSecKillResponse.class), listener);
    }

    /**
     * 开启拼团售卖
     */
    public static void groupOnSaleStart(String offerId, String feedId, String liveId, long fixedPrice, int grouponBeginQuantity, int durationMinutes, Boolean freePostage, final NetDataListenerAdapter listener) {
        // Starts a group-buy sale. The reply is decoded with the same CreateSecKillResponse type
        // that seckillStart uses.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.GROUP_ON_SALE_CREATE, true, true);
        mtop.put("feedId", feedId);
        mtop.put("liveId", liveId);
        mtop.put("offerId", offerId);
        mtop.put("fixedPrice", fixedPrice);
        mtop.put("grouponBeginQuantity", grouponBeginQuantity);
        mtop.put("durationMinutes", durationMinutes);
        // freePostage is a boxed Boolean and is put as received, so a null reaches the request as
        // it is.
        mtop.put("freePostage", freePostage);
        // noStockInfos is always true from this method; callers cannot change it.
        mtop.put("noStockInfos", true);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, CreateSecKillResponse.class), listener);
    }

    /**
     * 结束拼团售卖
     */
    public static void groupOnSaleEnd(String offerId, String activityId, String feedId, String liveId, final NetDataListenerAdapter listener) {
        // Ends a group-buy sale with the same fields as seckillEnd, and also decodes with
        // DelSecKillResponse.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.GROUP_ON_SALE_DEL, true, true);
        mtop.put("feedId", feedId);
        mtop.put("activityId", activityId);
        mtop.put("liveId", liveId);
        mtop.put("offerId", offerId);
        mtop.put("bizCode", LiveCenter.getBizCode());
        mtop.put("bizType", LiveCenter.getBizType());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, DelSecKillResponse.class), listener);
    }

    /**
     * 推荐商品
     */
    public static void recommendOffer(String offerId, final NetDataListenerAdapter listener) {
        // Recommends an offer through the widget service. The MtopApi is built by hand instead of
        // through apiDefine, so the name, version and both flags are set explicitly here.
        MtopApi mtop = new MtopApi();
        mtop.API_NAME = "mtop.taobao.widgetService.getJsonComponentRequireLogin";
        mtop.VERSION = "2.0";
        // Both session and ecode are turned off for this request, while the demand-recording
        // requests below turn both on.
        mtop.NEED_SESSION = false;
        mtop.NEED_ECODE = false;
        // The component id is the same word on both sides of a colon, which is the "name:name"
        // form the other widget calls in this class use.
        mtop.put("cid", "liveStreamerRecommendOffer" + ":" + "liveStreamerRecommendOffer");
        mtop.put("methodName", "execute");

        JSONObject paramMapObject = new JSONObject();
        paramMapObject.put("offerId", offerId);
        // LiveDataManager.getId() is sent as liveId and getLiveId() as feedId.
        // getProductListInSell maps the two getters the same way, so keep this pairing.
        paramMapObject.put("liveId", LiveDataManager.getInstance().getId());
        paramMapObject.put("feedId", LiveDataManager.getInstance().getLiveId());
        mtop.put("params", paramMapObject);

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, RecommendOfferResponse.class), listener);
    }

    /**
     * 通知服务端准备开播
     */
    public static void readyToStartLive(String liveId) {
        // Tells the server the anchor is about to go live. The reply is never read: the listener
        // below is empty, and DelSecKillResponse only serves as the decode type.
        MtopApi mtop = LiveRoomApiConst.apiDefine(LiveAnchorApiConst.LIVE_READY_TO_LIVE, true, true);
        // An empty or null liveId leaves the field out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(liveId)) {
            mtop.put("liveId", liveId);
        }

        ServiceManager.get(NetService.class).asynConnect(new NetRequest(mtop, DelSecKillResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 开始商品讲解录制
     */
    public static void startRecordDemand(String offerId) {
        MtopApi mtop = new MtopApi();
        mtop.API_NAME = "mtop.alibaba.wireless.live.demand.recordDemand";
        mtop.VERSION = "1.0";
        mtop.NEED_SESSION = true;
        mtop.NEED_ECODE = true;
        // Both ids are parsed with Long.parseLong, so a null or non-numeric live id or offer id
        // throws NumberFormatException before any request is sent.
        mtop.put("liveId", Long.parseLong(LiveDataManager.getInstance().getId()));
        mtop.put("offerId", Long.parseLong(offerId));
        // The start time comes from TimeStampManager's server time, not the device clock.
        mtop.put("startTime", TimeStampManager.getServerTime());

        NetRequest request = new NetRequest(mtop, POJOResponse.class);
        ServiceManager.get(NetService.class)
                .asynConnect(request, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // A toast appears only when transport and API succeed and the JSON holds
                        // result set to true; every other outcome passes silently.
                        if (netResult.isSuccess() && netResult.isApiSuccess()) {
                            JSONObject jsonResult = netResult.getData() != null ? ((POJOResponse) netResult.getData()).getData() : null;
                            // Boolean.TRUE.equals treats a missing or null "result" key as false,
                            // so no unboxing error can happen.
                            boolean result = jsonResult != null && Boolean.TRUE.equals(jsonResult.getBoolean("result"));
                            if (result) {
                                ToastUtil.showToast("开始讲解！");
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });

        // The tracking event is sent right after the request is queued, whether or not recording
        // actually starts.
        Map<String, String> args = new HashMap<String, String>();
        args.put("action", "sign_timeShift");
        DataTrack.getInstance().viewClick("", "LiveAnchorSignTimeShift", args);

    }


    /**
     * 取消商品讲解录制
     */
    public static void deleteRecordDemand(LiveOfferData.Offer offer) {
        MtopApi mtop = new MtopApi();
        mtop.API_NAME = "mtop.alibaba.wireless.live.demand.deleteDemand";
        mtop.VERSION = "1.0";
        mtop.NEED_SESSION = true;
        mtop.NEED_ECODE = true;
        // The live id is taken from the offer's selection as it is, while the offer id is parsed
        // to a long, which throws on non-numeric text.
        mtop.put("liveId", offer.selection.liveId);
        mtop.put("offerId", Long.parseLong(offer.offerId));

        NetRequest request = new NetRequest(mtop, POJOResponse.class);
        ServiceManager.get(NetService.class)
                .asynConnect(request, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if (netResult.isSuccess() && netResult.isApiSuccess()) {
                            // Same result test as startRecordDemand: only an explicit true result
                            // shows the cancel toast.
                            JSONObject jsonResult = netResult.getData() != null ? ((POJOResponse) netResult.getData()).getData() : null;
                            boolean result = jsonResult != null && Boolean.TRUE.equals(jsonResult.getBoolean("result"));
                            if (result) {
                                ToastUtil.showToast("取消讲解成功！");
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });

        // As in startRecordDemand, the cancel event is tracked without waiting for the server
        // reply.
        Map<String, String> args = new HashMap<String, String>();
        args.put("action", "sign_timeShift_cancel");
        DataTrack.getInstance().viewClick("", "LiveAnchorSignTimeShiftCancel", args);
    }

    /**
     * 获取预开播信息
     */
    public static void getCreateLiveInfo(NetDataListener listener) {
        // Passing null means the params map gets no liveId key at all.
        getCreateLiveInfo(null, listener);
    }

    /**
     * 获取预开播信息
     */
    public static void getCreateLiveInfo(String liveId, NetDataListener listener) {
        NetService NetService = ServiceManager.get(NetService.class);
        // The widget-service pattern used by the methods from here on: a "name:name" cid,
        // methodName "execute", and a params map, decoded as MtopResponseData and handed to the
        // caller's listener unchanged.
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "streamerBaseInfo:streamerBaseInfo");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        // The user id is read from LoginStorage at call time, so the request depends on who is
        // logged in when it is sent.
        params.put("userId", LoginStorage.getInstance().getUserId());
        params.put("infoType", 0);
        // liveId is added only when it is non-empty, which is how the one-argument overload asks
        // without a live.
        if (!TextUtils.isEmpty(liveId)) {
            params.put("liveId", liveId);
        }
        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), listener);
    }

    /**
     * 获取审核状态
     */
    public static void getAuditStatus(NetDataListener listener) {
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "liveAuditStatus:liveAuditStatus");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginStorage.getInstance().getUserId());
        // The live id comes from LiveDataManager.getId() as it stands at call time, not from a
        // parameter.
        params.put("liveId", LiveDataManager.getInstance().getId());
        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), listener);
    }


    /**
     * 获取开播前分享信息
     *
     * @param type   类型
     * @param liveId 直播id
     */
    public static void getShareInfoBeforeLive(String type, String liveId, NetDataListener listener) {
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "liveStreamerShareInfo:liveStreamerShareInfo");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginStorage.getInstance().getUserId());
        // type and liveId are always put, even when null, unlike getCreateLiveInfo, which leaves
        // out an empty liveId.
        params.put("type", type);
        params.put("liveId", liveId);
        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), listener);
    }


    /**
     * 获取商品列表的在售
     */
    public static void getProductListInSell(NetDataListener listener) {
        // Reads both ids from LiveDataManager: getId() becomes liveId and getLiveId() becomes
        // feedId, matching recommendOffer.
        getProductListInSell(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), listener);
    }

    public static void getProductListInSell(String liveId, String feedId, NetDataListener listener) {
        NetService NetService = ServiceManager.get(NetService.class);
        // Uses the component endpoint that needs login, with params as a fastjson JSONObject
        // rather than a HashMap.
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponentRequireLogin");
        mtopApi.put("cid", "liveAnchorOfferList:liveAnchorOfferList");
        mtopApi.put("methodName", "execute");

        JSONObject paramMapObject = new JSONObject();
        // A single request asks for page 1 with a page size of 200, so at most the first 200
        // offers come back; no later pages are fetched here.
        paramMapObject.put("pageSize", 200);
        paramMapObject.put("liveId", liveId);
        paramMapObject.put("feedId", feedId);
        paramMapObject.put("page", 1);

        mtopApi.put("params", paramMapObject);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), listener);
    }


    /**
     * 获取feeds 直播间入口 AB 分组
     */
    public static void startFeedsNewProcessAB(NetDataListener listener) {
        // Asks for the user's group for the new feeds entry flow, sending only the logged-in user
        // id.
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "startFeedsNewProcessAB:startFeedsNewProcessAB");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginStorage.getInstance().getUserId());
        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), listener);
    }

    /**
     * 开启点播录制
     *
     * @param offerId 商品id
     */
    public static void startRecordLiveOnDemand(String offerId) {
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "startRecordLiveOnDemand:startRecordLiveOnDemand");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        // The feed id comes from LiveDataManager.getLiveId() and the start time from server time;
        // the reply is ignored by the empty listener.
        params.put("feedId", LiveDataManager.getInstance().getLiveId());
        params.put("offerId", offerId);
        params.put("startTime", TimeStampManager.getServerTime());

        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 取消点播录制
     */
    public static void cancelRecordLiveOnDemand(String offerId) {
        // Cancels on-demand recording with the feed id and offer id only. No start time is sent,
        // and the reply is ignored.
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "cancelRecordLiveOnDemand:cancelRecordLiveOnDemand");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("feedId", LiveDataManager.getInstance().getLiveId());
        params.put("offerId", offerId);

        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * 获取底部 操作栏
     */
    public static void getBottomNavigationInfo(NetDataListener netDataListener) {
        // Fetches the streamer workbench's bottom navigation for the logged-in user and hands the
        // raw result to the caller's listener.
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "streamerWorkbenchBottomNav:streamerWorkbenchBottomNav");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginStorage.getInstance().getUserId());

        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), netDataListener);
    }

    /**
     * 商品列表tab项 直播讲解
     *
     * @param liveId 直播id
     */
    public static void getAnchorOfferTab(String liveId, NetDataListener netDataListener) {
        // Fetches the offer-list tabs for one live. Only liveId is sent, with no user id.
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "liveAnchorOfferTab:liveAnchorOfferTab");
        mtopApi.put("methodName", "execute");

        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);

        mtopApi.put("params", params);

        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), netDataListener);
    }

    /**
     * 按场景获取登录主播信息
     */
    public static void getLoginStreamerInfo(String scene, NetDataListener callback) {
        // Fetches the logged-in streamer's info for one scene. Only the scene is sent, so the
        // server has to work out the user from the session.
        NetService NetService = ServiceManager.get(NetService.class);
        MtopApi mtopApi = MtopApiManager.instance().getMtopRequest("mtop.taobao.widgetService.getJsonComponent");
        mtopApi.put("cid", "getLoginStreamerInfo:getLoginStreamerInfo");
        mtopApi.put("methodName", "execute");
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        mtopApi.put("params", params);
        NetService.asynConnect(new NetRequest(mtopApi, MtopResponseData.class), callback);
    }


}
