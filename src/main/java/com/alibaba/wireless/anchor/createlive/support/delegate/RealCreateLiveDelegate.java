/*
 * Handles the create-live screen's network calls and blocking dialogs. It wraps another
 * ICreateLiveDelegate only so it can forward startLiveWithParams, which the resume dialog also
 * uses. checkInfo runs realCheckInfo on a posted task, which asks synchronously for a pending
 * preview feed and then for a running live. Dialogs are posted again with Handler_.getInstance()
 * to offer resuming or ending that live. The callback-based requests call back only when the
 * response succeeds and its model has the expected type; other outcomes are logged or ignored.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.core.beans.AnchorExtraPersistentData;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean;
import com.alibaba.wireless.anchor.createlive.support.interfaces.IDynamicSettingCallback;
import com.alibaba.wireless.anchor.createlive.support.interfaces.ILiveNoticeCallback;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.QueryPreFeedResponse;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.sdk.assist.FcDataTranslator;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.TimeFormatUtil;
import com.alibaba.wireless.livecore.util.HLog;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.HashMap;
import java.util.List;

/**
 * CreateLiveActivityV2的真实实现类，修改文件时，如果需要真实处理，请来这里
 */
public class RealCreateLiveDelegate implements ICreateLiveDelegate {

    /**
     * Log tag for this class's error and info logs.
     */
    public static final String TAG = "CreateLiveActivityV2";

    private static final String CREATE_BASE_INFO = "streamerBaseInfo";

    /**
     * Target of forwarded startLiveWithParams calls; it must not be null, or the forward and the
     * resume path throw.
     */
    private ICreateLiveDelegate mRealSubject;

    public static ICreateLiveDelegate create(ICreateLiveDelegate delegate) {
        return new RealCreateLiveDelegate(delegate);
    }

    public RealCreateLiveDelegate(ICreateLiveDelegate realSubject) {
        mRealSubject = realSubject;
    }

    @Override
    public void checkInfo(Activity activity) {
        // The posted task makes the blocking FcSdk and AnchorBusiness queries, and these run on
        // the handler picked by the false flag, not inline in the caller.
        Handler_.getInstance(false).post(new Runnable() {
            @Override
            public void run() {
                realCheckInfo(activity);
            }
        });
    }

    @Override
    public void getBaseInfo(String pageCode, NetDataListener listener) {
        AnchorBusiness.getCreateLiveInfo(pageCode, listener);
    }

    @Override
    public void getDynamicSetting(IDynamicSettingCallback callback) {
        FcSdk.getRoomSetting(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult ret) {
                // The callback fires only for a successful result whose model is a JSONArray; a
                // successful result with any other model type is dropped without a log.
                if (null != ret && ret.isSuccess() && ret.data instanceof MtopResponseData) {
                    Object object = ((MtopResponseData) ret.data).getModel();
                    if (object instanceof JSONArray) {
                        String arrayString = ((JSONArray) object).toJSONString();
                        // The array is turned into a string and parsed again to get typed
                        // DynamicSettingBean elements.
                        List<DynamicSettingBean> dynamicSettingBeanList = JSONObject.parseArray(arrayString, DynamicSettingBean.class);
                        callback.onDynamicSettingCallback(dynamicSettingBeanList);
                    }
                } else {
                    TaoLog.Loge(TAG, "getDynamicSetting error,netResult:" + ret);
                }
            }

            @Override
            public void onProgress(String key, int index, int size) {

            }
        });

    }

    @Override
    public void getStartLiveNotice(int feedAttribute, ILiveNoticeCallback callback) {
        FcSdk.getLiveNotice(feedAttribute, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult ret) {
                if (null != ret && ret.isSuccess() && ret.data instanceof MtopResponseData) {
                    Object object = ((MtopResponseData) ret.data).getModel();
                    // Only HashMap models reach the callback, through a raw cast; other successful
                    // models are ignored without a log.
                    if (object instanceof HashMap) {
                        callback.onLiveNoticeCallback((HashMap) object);
                    }
                } else {
                    TaoLog.Loge(TAG, "getStartLiveNotice error,netResult:" + ret);
                }
            }

            @Override
            public void onProgress(String key, int index, int size) {

            }
        });

    }

    private void realCheckInfo(final Activity activity) {
        // The activity may have finished or been destroyed before this posted task runs.
        if (isActInvalid(activity)) {
            return;
        }
        try {
            final QueryPreFeedResponse.QueryPreFeedData data = queryPreFeedData();
            // When a usable preview feed exists, the user is told its start time and the page
            // closes. For example, a startTime whose clock part is 20:30 is reformatted to
            // "20:30".
            if (data.consumableFeed && data.hasPreFeed && null != data.preFeedModel) {
                String time = TimeFormatUtil.format("yyyy-MM-dd HH:mm:ss", data.preFeedModel.startTime, "HH:mm");
                ToastUtil.showToast(String.format(activity.getString(R.string.open_preview_des), time));
                activity.finish();
            } else {
                // Only a running live with liveVideoDO leads to a dialog; otherwise nothing
                // happens and the user stays on the create page.
                final AliLiveAnchorDetailData aliLiveAnchorDetailData = AnchorBusiness.getLiveDetailAfterQuery();
                if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.liveVideoDO != null) {
                    // The dialogs are built on the handler from Handler_.getInstance(), not on the
                    // query task.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // With the force-recovery switch on the user may resume the running
                            // live; with it off they can only end it.
                            if (LiveUtil.forceRecoverySwitch()) {
                                checkRemind(activity, aliLiveAnchorDetailData);
                            } else {
                                end(activity, aliLiveAnchorDetailData);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast(activity.getString(R.string.net_error));
        }
    }

    private QueryPreFeedResponse.QueryPreFeedData queryPreFeedData() {
        // The preview-feed query is made with a null argument, and its raw result is turned into
        // QueryPreFeedData.
        return FcDataTranslator.translateValidPre(FcSdk.existValidPreFeed(null));
    }

    /**
     * Modal prompt to resume the running live. Resume stores its detail data and starts it in
     * non-720 mode. Cancel calls finishWithVideo only when the host is an ArtcLiveActivity;
     * otherwise it just closes the dialog.
     */
    private void checkRemind(final Activity activity, final AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        if (isActInvalid(activity)) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.remind);
        dialog.setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogUtil.dimiss(dialog);
                gotoArtcActivity(aliLiveAnchorDetailData);
                HLog.i(TAG, activity.getString(R.string.click_resume));
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogUtil.dimiss(dialog);
                if (activity instanceof ArtcLiveActivity) {
                    ((ArtcLiveActivity) activity).finishWithVideo();
                }
            }
        });
        String message = "";
        if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.feedModel != null) {
            // The message stays empty when the detail data has no feedModel.
            message = activity.getString(R.string.resume_live, aliLiveAnchorDetailData.feedModel.loginId);
        }
        dialog.setMessage(message);
        Dialog dialogobject = dialog.create();
        // Back and outside touches cannot close the dialog, so the user must choose a button.
        dialogobject.setCancelable(false);
        dialogobject.setCanceledOnTouchOutside(false);
        dialogobject.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtil.show(dialogobject);
    }


    /**
     * Prompt to stop the running live before a new one is created; Cancel finishes the activity.
     * The dialog only blocks outside touches, so the back key closes it and leaves the activity
     * open.
     */
    private void end(final Activity activity, final AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.remind);
        dialog.setPositiveButton(R.string.stop, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                DialogUtil.dimiss(dialog);
                HLog.i(TAG, activity.getString(R.string.click_stop));
                // liveVideoDO is non-null here because realCheckInfo shows this dialog only when
                // it is set.
                requestEndLive(activity, aliLiveAnchorDetailData.liveVideoDO.liveId);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogUtil.dimiss(dialog);
                activity.finish();
            }
        });
        String useName = "";
        String message = "";
        if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.feedModel != null) {
            useName = aliLiveAnchorDetailData.feedModel.loginId;
            // The string resource is filled with a literal "%s", so the placeholder survives and
            // String.format then inserts the login id.
            message = String.format(activity.getString(R.string.donot_create_live_repeat, "%s"), useName);
        }
        dialog.setMessage(message);
        Dialog dialogobject = dialog.create();
        dialogobject.setCanceledOnTouchOutside(false);
        dialogobject.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtil.show(dialogobject);
    }

    /**
     * Static, so callers can stop a live without a delegate instance. The branches are checked in
     * order. A null result or an empty errDescription shows the stop-error toast. Non-null data
     * with success shows the success toast. Any other result shows errDescription itself.
     */
    public static void requestEndLive(final Activity activity, String liveId) {
        FcSdk.endLiveFeed(liveId, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult ret) {
                if (null == ret || TextUtils.isEmpty(ret.errDescription)) {
                    ToastUtil.showToast(activity.getString(R.string.stop_live_error));
                    HLog.e("CreateLiveActivityV2endLive", "终止失败");
                } else if ((ret.data != null) && ret.isSuccess()) {
                    ToastUtil.showToast(activity.getString(R.string.stop_live_success));
                    HLog.i("CreateLiveActivityV2endLive", "终止成功");
                } else {
                    ToastUtil.showToast(ret.errDescription);
                    HLog.e("CreateLiveActivityV2endLive", "终止失败:" + ret.errDescription);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }


    @Override
    public void startLiveWithParams(Boolean is720) {
        // Starting the live is left entirely to the wrapped delegate.
        mRealSubject.startLiveWithParams(is720);
    }

    @Override
    public void getMemberId() {
        // Asks for the logged-in streamer with the page code "coverImageUpload" and keeps only
        // memberId from the reply.
        AnchorBusiness.getLoginStreamerInfo("coverImageUpload", new NetDataListener() {
            @Override
            public void onDataArrive(NetResult ret) {
                // On a failed or unexpected response the method returns quietly, and the member id
                // stays unset.
                if (isInvalidResult(ret)) {
                    return;
                }
                Object object = ((MtopResponseData) ret.data).getModel();
                if (!(object instanceof JSONObject)) {
                    return;
                }
                String memberId = ((JSONObject) object).getString("memberId");

                // A new extra-data object holding only memberId is given to LiveDataManager.
                AnchorExtraPersistentData anchorExtraPersistentData = AnchorExtraPersistentData.create();
                anchorExtraPersistentData.setMemberId(memberId);
                LiveDataManager.getInstance().setAnchorExtraData(anchorExtraPersistentData);
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    private void gotoArtcActivity(AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        if (aliLiveAnchorDetailData != null) {
            try {
                // Any failure while storing the live data is only printed, and the live is still
                // started.
                LiveDataManager.getInstance().setLiveData(aliLiveAnchorDetailData);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // A resumed live always starts in non-720 mode.
        startLiveWithParams(false);
    }


    private boolean isActInvalid(Activity activity) {
        // The activity counts as unusable when it is null, finishing or destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private boolean isInvalidResult(NetResult result) {
        // A result is usable only when it is non-null, successful and carries MtopResponseData,
        // which the callers then cast and read.
        return result == null || !result.isSuccess() || !(result.data instanceof MtopResponseData);
    }

}
