/*
 * Dispatches four JS bridge actions for the private-domain pages. "fetchCardSuccess" and
 * "refreshFeed" broadcast FetchCardEvent or RefreshFeedEvent on EventBus; the first also
 * re-notifies JS pages through WVStandardEventCenter. "inputComment" shows a full-window
 * ReplyViewContainer and fires "finishComment" back into the WebView when the user submits.
 * "jumpMiniApp" launches a WeChat mini program and logs the call's params. The reply container is
 * found by a fixed view id, so one instance per window is reused across calls and destroyed in
 * onDestroy.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.privatedomain.moments.widget.reply.ReplyViewContainer;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.windvane.AliWvApiPlugin;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PrivateDomainHandler extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext wvCallBackContext) {
        JSONObject paramApi = JSON.parseObject(params);
        if ("fetchCardSuccess".equals(action)) {
            String sellerMemberId = paramApi.getString("sellerMemberId");
            EventBus.getDefault().post(new FetchCardEvent(sellerMemberId));
            // The raw params string is forwarded unchanged as the notification payload.
            WVStandardEventCenter.postNotificationToJS("PrivateDomain.fetchCardSuccess", params);
        } else if ("refreshFeed".equals(action)) {
            EventBus.getDefault().post(new RefreshFeedEvent());
        } else if ("inputComment".equals(action)) {

            // Runs only when the host is an Activity that is not finishing; otherwise the call is
            // ignored and no callback is sent.
            if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                final JSONObject jsonParams = JSON.parseObject(params);
                final Activity activity = (Activity) mContext;
                ReplyViewContainer keyboardContainer = activity.getWindow().findViewById(R.id.private_domain_keyboard_container_id);
                // Looking the container up by id keeps it to one per window: it is created and
                // added on first use, then rebound on later calls.
                if (keyboardContainer == null) {
                    keyboardContainer = new ReplyViewContainer(activity);
                    keyboardContainer.setId(R.id.private_domain_keyboard_container_id);
                    keyboardContainer.setVisibility(View.VISIBLE);
                    activity.getWindow().addContentView(keyboardContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }
                // Raises the container above any views added to the window after it.
                keyboardContainer.bringToFront();
                keyboardContainer.bindData(jsonParams.getString("placeHolder")
                        , jsonParams.getString("avatar")
                        , JSONArray.parseArray(jsonParams.getString("defaultComments"), String.class)
                        , jsonParams.getString("btnText")
                        , jsonParams.getIntValue("maxLength")
                        , jsonParams.getString("maxLengthToast")
                        , jsonParams.getString("initContent")
                        , new ReplyViewContainer.SubmitCallback() {
                            @Override
                            public void onSubmit(String content) {
                                JSONObject object = new JSONObject();
                                object.put("comment", content);
                                // replyId comes from the original params and is echoed back so the
                                // page can match the comment to its target; e.g. submitting "hi"
                                // with replyId "r1" fires finishComment with
                                // {"comment":"hi","replyId":"r1"}.
                                object.put("replyId", jsonParams.getString("replyId"));
                                mWebView.fireEvent("finishComment", object.toString());
                            }
                        });
            }
        } else if ("jumpMiniApp".equals(action)) {
            IWXAPI api = ShareConfig.getWXApi();
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // default mini program, overridden by "miniAppId" when given
            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";

            if (!TextUtils.isEmpty(paramApi.getString("miniAppId"))) {
                req.userName = paramApi.getString("miniAppId");
            }

            req.miniprogramType = 0;
            // getInteger is checked for null rather than testing the value, so an explicit 0 from
            // the page is still applied.
            if (paramApi.getInteger("miniprogramType") != null) {
                req.miniprogramType = paramApi.getIntValue("miniprogramType");
            }
            // path defaults to empty and is replaced only by a non-empty "path" param.
            req.path = "";
            if (!TextUtils.isEmpty(paramApi.getString("path"))) {
                req.path = paramApi.getString("path");
            }
            api.sendReq(req);

            // Every top-level param is copied as a string into the tracking map, so the logged
            // event mirrors what the page sent.
            Map<String, String> value = new HashMap<String, String>();
            Collection<String> args = paramApi.keySet();
            for (String arg : args) {
                value.put(arg, paramApi.getString(arg));
            }

            // Logged right after sendReq, whatever sendReq reports.
            DataTrack.getInstance().customEvent("", "jumpMiniAppSuccess", value);
        }
        // Returns true for every action, including unknown ones and an ignored inputComment.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from the window lookup or the container teardown is printed and swallowed.
        try {
            if (mContext instanceof Activity) {
                ReplyViewContainer replyContainer = ((Activity) mContext).getWindow().findViewById(R.id.private_domain_keyboard_container_id);
                if (replyContainer != null) {
                    replyContainer.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
