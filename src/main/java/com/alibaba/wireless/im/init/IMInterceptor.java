/*
 * Handles chat URLs. handleUrl works out the target account from several query parameter
 * spellings, then either asks the user to confirm sending a message, opens the conversation, or
 * falls back to the home page when no account is found. After that it reports the referring page
 * or offer through WWRequestApi. openConversation first checks the login, then sends any attached
 * image, history text or offer. It then either asks the server for a redirected target account
 * before opening the chat, or opens a chat directly as chosen by cbuPageShowType.
 */
package com.alibaba.wireless.im.init;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.im.init.mtop.SubAccountInfo;
import com.alibaba.wireless.im.init.mtop.SubAccountRequest;
import com.alibaba.wireless.im.init.mtop.SubAccountResponse;
import com.alibaba.wireless.im.service.message.IMMessageHelp;
import com.alibaba.wireless.im.util.IMLoginHelp;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.im.util.ReloginDialogManager;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.WWRequestApi;
import com.alibaba.wireless.wangwang.util.WWAliUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.message.kit.util.MsgLog;

import java.util.ArrayList;
import java.util.List;

public class IMInterceptor implements Interceptor {

    /**
     * Chat URLs this interceptor handles, filled once in the constructor.
     */
    private List<String> mUrl = new ArrayList<>();

    public IMInterceptor() {
        mUrl.add("http://wangwang.m.1688.com/chat");
        mUrl.add("http://wangwang.m.1688.com/index.htm");
    }

    @Override
    public String getKey() {
        return "ww_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }

    @Override
    public boolean intercept(Context context, Uri from, Intent navOptions) {
        return handleUrl(context, from, navOptions);
    }

    private boolean handleUrl(Context context, Uri uri, Intent navOptions) {
        if (isWWUrl(uri)) {
            NTool.parseUrlParam(uri.getQuery(), navOptions);
            Bundle bundle = navOptions.getExtras();
            if (bundle != null) {
                // A non-empty conversationId is used as it is. Only when it is empty is the id
                // rebuilt from the client and site parameters below.
                String loginId = bundle.getString("conversationId");
                if (TextUtils.isEmpty(loginId)) {
                    loginId = bundle.getString("clientID");
                    // The client id is looked up under three spellings in order (clientID,
                    // clientid, clientId), and the first non-empty value wins.
                    if (TextUtils.isEmpty(loginId)) {
                        loginId = bundle.getString("clientid");
                    }
                    if (TextUtils.isEmpty(loginId)) {
                        loginId = bundle.getString("clientId");
                    }
                    String siteId = bundle.getString("siteID");
                    if (TextUtils.isEmpty(siteId)) {
                        siteId = bundle.getString("siteid");
                    }
                    // With no site parameter, "cnalichn" is the site prefix used in the rebuild
                    // below.
                    if (TextUtils.isEmpty(siteId)) {
                        siteId = "cnalichn";
                    }
                    if (loginId != null) {
                        // The rebuild is mechanical. For example, a clientID of "abc" that has no
                        // prefix known to WWAliUtil.hasPrefix, with no siteID, becomes "cnalichn"
                        // followed by WWAliUtil.getName("abc").
                        if (loginId.startsWith("cnhhupan")) {
                            loginId = "cntaobao" + WWAliUtil.getName(loginId);
                        }
                        if (!WWAliUtil.hasPrefix(loginId)) {
                            loginId = siteId + WWAliUtil.getName(loginId);
                        }
                    }
                }
                // An empty id, for example when no client parameter was present, sends the user to
                // the home page instead of a chat.
                if (!TextUtils.isEmpty(loginId)) {
                    String businessID = bundle.getString("businessID");
                    if (!TextUtils.isEmpty(businessID) && "sendMessage".equals(businessID)) {
                        // The value passed on as the sender is the current user's id from
                        // getUserId.
                        String myLoginId = AliMemberHelper.getService().getUserId();
                        String messageraw = bundle.getString("message");
                        confirmSendMessage(loginId, myLoginId, messageraw);

                    } else {
                        openConversation(context, loginId, navOptions);
                    }
                } else {
                    Nav.from(null).to(Uri.parse("http://home.m.1688.com/index.htm?tag_skip=tag_skip_ww"));
                }
                String url1 = bundle.getString("prev_url");
                String offerId2 = bundle.getString("offerId");
                String sellerLoginId = bundle.getString("sellerLoginId");
                if (TextUtils.isEmpty(url1)) {
                    url1 = bundle.getString("URL");
                }

                // The referral report is sent only when there is a target account and either a
                // previous URL (prev_url, else URL) or an offerId. Its result is ignored.
                if (!TextUtils.isEmpty(loginId) && (!TextUtils.isEmpty(url1) || !TextUtils.isEmpty(offerId2))) {
                    WWRequestApi.requestFrom(IMNameUtil.getShortName(loginId), url1, offerId2, sellerLoginId, new NetDataListener() {
                        @Override
                        public void onDataArrive(NetResult netResult) {

                        }

                        @Override
                        public void onProgress(String s, int i, int i1) {

                        }
                    });
                }
                // true is returned only when extras exist, so a matching URL that yields no extras
                // falls through to return false.
                return true;
            }
        }
        return false;

    }

    /**
     * Asks for confirmation on the top activity and drops the message silently when there is none
     * or it is finishing. Only the positive button sends the message.
     */
    private static void confirmSendMessage(final String loginId, final String myLoginId, final String message) {
        Activity activity = ApmManager.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("发送消息给 " + IMNameUtil.getShortName(loginId) + "？\n" + message)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IMMessageHelp.sendMessage(loginId, myLoginId, message);
                    }
                })
                .show();
    }

    private boolean isWWUrl(Uri uri) {
        for (String url : mUrl) {
            if (NTool.compareUrlWithOutSchema(uri.toString(), url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null navOptions is a no-op. The order below matters: the login check can abort everything,
     * and the attached sends fire before any chat screen is opened.
     */
    private void openConversation(final Context context, String loginId, final Intent navOptions) {
        if (navOptions == null) {
            return;
        }
        // When the main account is not logged in and the relogin manager shows its dialog (returns
        // true), the conversation is not opened.
        if (!IMLoginHelp.isMainAccountLogin() && ReloginDialogManager.getInstance().showWWNeedLoginDialog(ApmManager.getTopActivity(), AliMemberHelper.getService().getUserId(), AliMemberHelper.getService().getLoginId())) {
            return;
        }

        // Defaults to "normal" when empty; this action and the URL extra are sent to the server in
        // requestSubAccount.
        String action = navOptions.getStringExtra("action");
        String shopURL = navOptions.getStringExtra("URL");
        if (TextUtils.isEmpty(action)) {
            action = "normal";
        }
        String selfId = navOptions.getStringExtra("selfId");
        String imageUrl = navOptions.getStringExtra("imageUrl");
        // The image, history text and offer sends are independent, and each fires only when its
        // extra is non-empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            String myId = AliMemberHelper.getService().getUserId();
            IMMessageHelp.sendImage(loginId, myId, imageUrl);
        }

        String historyMsg = navOptions.getStringExtra("history");
        if (!TextUtils.isEmpty(historyMsg)) {
            String myId = AliMemberHelper.getService().getUserId();
            IMMessageHelp.sendMessage(loginId, myId, historyMsg);
        }
        String historyOfferId = navOptions.getStringExtra("historyOfferId");
        if (!TextUtils.isEmpty(historyOfferId)) {
            String myId = AliMemberHelper.getService().getUserId();
            IMMessageHelp.sendOffer(loginId, myId, historyOfferId);
        }

        String cbuPageShowType = navOptions.getStringExtra("cbuPageShowType");
        if (TextUtils.isEmpty(cbuPageShowType)) {//动态发起会话
            // The server call happens only when cbuPageShowType is absent; the chat opens only
            // when its callback arrives.
            requestSubAccount(IMNameUtil.getShortName(loginId), action, shopURL, new V5RequestListener<SubAccountInfo>() {
                @Override
                public void onUIDataArrive(Object requestParam, SubAccountInfo result) {
                    if (result != null && result.getSuccess()) {
                        // A target containing ":" is stored as the dispatched id and uid in
                        // navOptions, so the chat screen receives them through getExtras.
                        if (result.targetAccount.contains(":")) {
                            navOptions.putExtra("dispatchedTargetId", result.targetAccount);
                            navOptions.putExtra("dispatchedTargetUid", result.targetUserId);
                        }
                        // Success and failure open the same chat and differ only in the dispatched
                        // extras. An empty selfId falls back to the current user's id.
                        if (TextUtils.isEmpty(selfId)) {
                            IMNavHelp.navToChatWithoutLogin(context, loginId, AliMemberHelper.getService().getUserId(), navOptions.getExtras());
                        } else {
                            IMNavHelp.navToChatWithoutLogin(context, loginId, selfId, navOptions.getExtras());
                        }
                    } else {
                        MsgLog.i("Mtop", "IMInterceptor#openConversation:"+(result!=null?result.toString():"result is null"));
                        if (TextUtils.isEmpty(selfId)) {
                            IMNavHelp.navToChatWithoutLogin(context, loginId, AliMemberHelper.getService().getUserId(), navOptions.getExtras());
                        } else {
                            IMNavHelp.navToChatWithoutLogin(context, loginId, selfId, navOptions.getExtras());
                        }
                    }
                }

                @Override
                public void onUIProgress(Object requestParam, String s, int i, int i1) {
                }
            });
        } else {//config发起会话
            // quickChat opens the lite chat with the current user's id and ignores selfId. Any
            // other value opens the full chat with selfId as given, even if null.
            if (cbuPageShowType.equals("quickChat")) {
                //添加精简会话
                IMNavHelp.navToLiteChat(context, loginId, AliMemberHelper.getService().getUserId());
            } else {
                IMNavHelp.navToChat(context, loginId, selfId, navOptions.getExtras());
            }
        }
    }

    /**
     * Builds a request with cid "userRedirection:userRedirection" and method "execute", and packs
     * targetAccount, action and url into a JSON params string. It then calls asynchronously, with
     * the response parsed as SubAccountResponse and delivered to the listener.
     */
    private static void requestSubAccount(String targetAccount, String action, String shopURL, final NetDataListener listener) {
        AliApiProxy aliApiProxy = new AliApiProxy();
        SubAccountRequest subAccountRequest = new SubAccountRequest();
        //userRedirection
        subAccountRequest.setCid("userRedirection:userRedirection");
        subAccountRequest.setMethodName("execute");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("targetAccount", targetAccount);
        jsonObject.put("action", action);
        jsonObject.put("url", shopURL);
        subAccountRequest.setParams(jsonObject.toJSONString());

        aliApiProxy.asyncApiCall(subAccountRequest, SubAccountResponse.class, listener);
    }
}
