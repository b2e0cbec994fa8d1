/*
 * Bundles live-stream helpers: deleting a live feed and reporting the outcome through a callback,
 * building the intent that opens ArtcLiveActivity, and reading switches and limits from the "base"
 * configuration object of the bizGroupName group. Each config reader fetches that object on every
 * call and returns a fixed default when the object or its key is missing.
 */
package com.alibaba.wireless.anchor.util;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.live.LiveParams;
import com.alibaba.wireless.anchor.publish.component.dxhandler.StartLiveHandler;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslatorKt;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;

public final class LiveUtil {
    /**
     * Group name passed to SpacexServiceSupport for every configuration lookup here and in
     * LiveVersionUtil; it is public and non-final, so reassigning it changes the source for all of
     * them.
     */
    public static String bizGroupName = "com.alibaba.mobile.common.androidlive";

    private LiveUtil() {
    }

    /**
     * Requests deletion of the feed uniqueId and reports the outcome through finalCallback, which
     * must be non-null. The callback runs from a Runnable posted to Handler_, not directly inside
     * onDataArrive.
     */
    public static void del(String uniqueId, final LiveUtil.OnDelCallback finalCallback) {
        FcSdk.deleteLiveFeed(uniqueId, new NetDataListener() {
            public void onDataArrive(final NetResult result) {
                Handler_.getInstance().post(new Runnable() {
                    public void run() {
                        // A null or unsuccessful result reports "result is null ." even when a
                        // result exists. A successful result still fails when its data is an
                        // MtopResponseData that isFcSuccess rejects, and the message then comes
                        // from fcErrorMsg. Data of any other type counts as success.
                        if (result != null && result.isSuccess()) {
                            if (!FcDataTranslatorKt.isFcSuccess(result) && result.data instanceof MtopResponseData) {
                                finalCallback.onFaild(FcDataTranslatorKt.fcErrorMsg(result));
                            } else {
                                finalCallback.onSuccess();
                            }
                        } else {
                            finalCallback.onFaild("result is null .");
                        }

                    }
                });
            }

            public void onProgress(String seqNo, int cur, int total) {
            }
        });
    }

    /**
     * Serialises a JSON object that holds onePieceWholeSale, the stored key_one_deal_live flag,
     * only when isShowOneDeal is on; otherwise the result is "{}".
     */
    private static String buildExtraInfo() {
        JSONObject json = new JSONObject();
        if (isShowOneDeal()) {
            json.put("onePieceWholeSale", SharedPreferencesHelper.getBoolean(AppUtil.getApplication(), "key_one_deal_live"));
        }

        return json.toJSONString();
    }

    /**
     * Creates an explicit intent for ArtcLiveActivity. It carries a LiveParams parcel marked as a
     * self live with an empty description, and the item's liveId becomes preId. use720 is written
     * both into params and as use_720, and from_anchor_station is always true.
     */
    public static Intent getIntentArtcActivityNew(boolean use720, boolean isPre, StartLiveHandler.LiveItem item) {
        Bundle bundle = new Bundle();
        LiveParams params = new LiveParams();
        params.is720 = use720;
        params.isSelfLive = true;
        params.title = item.title;
        params.coverImg = item.coverImg;
        params.desc = "";
        params.location = item.location;
        params.tags = item.tags;
        params.feedAttribute = item.feedAttribute;
        params.isPre = isPre;
        params.preId = item.liveId;
        params.houseNo = item.houseNo;
        bundle.putBoolean("use_720", use720);
        bundle.putParcelable("live_params", params);
        bundle.putBoolean("from_anchor_station", true);
        Intent intent = new Intent(AppUtil.getApplication(), ArtcLiveActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static boolean isShowDialogThenQuit() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        // A missing object or key means false.
        return json != null ? (!json.containsKey("isShowDialogThenQuit") ? false : json.getBoolean("isShowDialogThenQuit")) : false;
    }

    public static boolean forceRecoverySwitch() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        // Defaults to true when the object or key is missing, unlike the other boolean switches
        // here.
        return json != null ? (!json.containsKey("recoverySwitch") ? true : json.getBoolean("recoverySwitch")) : true;
    }

    /**
     * Returns liveRoomExtraInfoCallDur clamped to 1..1440, or 5 when the config or key is missing.
     * A configured 0 becomes 1, 2000 becomes 1440, and 30 stays 30.
     */
    public static long liveRoomExtraInfoCallDur() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        if (json == null) {
            return 5L;
        } else {
            long value = 5L;
            if (!json.containsKey("liveRoomExtraInfoCallDur")) {
                return 5L;
            } else {
                value = json.getLongValue("liveRoomExtraInfoCallDur");
                if (value < 1L) {
                    value = 1L;
                } else if (value > 1440L) {
                    value = 1440L;
                }

                return value;
            }
        }
    }

    public static String pushInfoFatigueDialogMsg() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json != null ? (!json.containsKey("pushInfoFatigueDialogMsg") ? "您的全部粉丝将收到直播消息提醒，每天只有一次发送机会" : json.getString("pushInfoFatigueDialogMsg")) : "您的全部粉丝将收到直播消息提醒，每天只有一次发送机会";
    }

    /**
     * Defaults to 5 when the object or key is missing; a configured value is returned without a
     * range check.
     */
    public static long pushInfoFatigueTime1() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json != null ? (!json.containsKey("pushInfoFatigueTime1") ? 5L : json.getLongValue("pushInfoFatigueTime1")) : 5L;
    }

    /**
     * Same pattern as pushInfoFatigueTime1, with a default of 15.
     */
    public static long pushInfoFatigueTime2() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json != null ? (!json.containsKey("pushInfoFatigueTime2") ? 15L : json.getLongValue("pushInfoFatigueTime2")) : 15L;
    }

    /**
     * Besides callers, this switch decides whether buildExtraInfo adds onePieceWholeSale.
     */
    public static boolean isShowOneDeal() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json == null ? false : (!json.containsKey("isShowOneDeal") ? false : json.getBoolean("isShowOneDeal"));
    }

    public static String getEndLiveReportUrl() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json == null ? "" : (!json.containsKey("liveReportUrl") ? "" : json.getString("liveReportUrl"));
    }

    public static String getPreLiveBannerUrl() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json == null ? "" : (!json.containsKey("preLiveBannerUrl") ? "" : json.getString("preLiveBannerUrl"));
    }

    public static String getAnchorTopBgColor() {
        return getSpacexConfigureStr("anchorTopColor");
    }

    /**
     * Shared form of the string readers: returns "" when the object or key is missing.
     */
    private static String getSpacexConfigureStr(String key) {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json == null ? "" : (!json.containsKey(key) ? "" : json.getString(key));
    }

    /**
     * Defaults to 100, with no range check.
     */
    public static long pushInfoFatigueNumOfViews() {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json != null ? (!json.containsKey("pushInfoFatigueNumOfViews") ? 100L : json.getLongValue("pushInfoFatigueNumOfViews")) : 100L;
    }

    public static String anchorWorkbenchMineH5() {
        return getString("anchorWorkbenchMineH5", "");
    }

    /**
     * Same lookup as getSpacexConfigureStr, but the caller picks the default.
     */
    private static String getString(String key, String defaultValue) {
        JSONObject json = (JSONObject)SpacexServiceSupport.instance().getData(bizGroupName, "base");
        return json == null ? defaultValue : (!json.containsKey(key) ? defaultValue : json.getString(key));
    }

    /**
     * Fixed true; the configuration is not consulted.
     */
    public static boolean isNewLiveProcess() {
        return true;
    }

    /**
     * Receives the outcome of del: each response calls exactly one of these methods.
     */
    public interface OnDelCallback {
        void onSuccess();

        void onFaild(String message);
    }
}
