/*
 * Implements the IWW service for this bundle. Most methods return fixed values (false, 0, null or
 * an empty string) or do nothing. The methods with behaviour hand off to shared singletons: unread
 * counts come from UnreadCountHelper, the forced-logout dialog from ReloginDialogManager using
 * MultiAccountManager data, and chat navigation from IMNavHelp. startWWPage checks login first;
 * when the user is logged out, goLogin registers a one-shot login listener that calls startWWPage
 * again after a successful login.
 */
package com.alibaba.wireless.wangwang;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.AppUtils;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.im.util.ReloginDialogManager;
import com.alibaba.wireless.im.util.UnreadCountHelper;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.sharelibrary.CommonCallBack;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;
import com.alibaba.wireless.user.DefaultLoginListener;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.Map;

public class WWImpl implements IWW{


    public WWImpl() {}

    @Override
    public void preInit(JSONObject biz) {

    }

    @Override
    public boolean getIfTipWhenNewMsg() {
        return false;
    }

    @Override
    public ArrayList<String> getInitDependency() {
        return null;
    }

    /**
     * Static, so it needs no instance, and it returns true unconditionally.
     */
    public static boolean isInit() {
        return true;
    }


    @Override
    public void init() {

    }

    @Override
    public void login() {

    }

    @Override
    public void isUserOpenWinPort(CommonCallBack<Integer> back) {
        //do nothing
    }

    @Override
    @Deprecated
    public int getMessageUnreadCount(String channelType) {
        // Returns 0 for any channelType, which also fixes getYunYingUnreadCount at 0.
        return 0;
    }

    @Override
    public void uploadLog() {

    }

    @Override
    public void destory() {

    }

    @Override
    public void requestInfo(NetDataListener listener) {
    }

    @Override
    public String getLocation() {
        // Reports this bundle's package name as its location.
        return "com.alibaba.wireless.wangwang";
    }

    @Override
    public Object getListener() {
        return null;
    }

    @Override
    public void registerTable() {

    }


    @Override
    public void updateFixedNotification() {

    }

    @Override
    public void setReceiveAnonym(boolean status) {

    }

    @Override
    public Fragment getWWHomeFragment() {
        return null;
    }

    @Override
    public void setBusinessParams(Map<String, Boolean> params) {

    }


    @Override
    public void messageMarkReaded(String msgCode, String cntId, boolean isCntId) {
        //do nothing
    }

    @Override
    public void conversationMarkReaded(String cntId) {

    }

    @Override
    public void WWFragmentscrollToNextUnread() {

    }

    @Override
    public void setAccountHeadUrl(String loginId, String headUrl) {

    }

    /**
     * The literal "DEFAULT" stands for the logged-in member and is replaced by that member's user
     * id. An id with no MultiAccountManager entry ends the call without a dialog. Otherwise the
     * dialog receives both the account id and its login id and is shown over the current top
     * activity.
     */
    @Override
    public void showForceOutDialog(String accountId) {
        if("DEFAULT".equals(accountId)){
            accountId=AliMemberHelper.getService().getUserId();
        }
        if(MultiAccountManager.getInstance().getAccount(accountId) ==null){
            return;
        }
        String loginId=MultiAccountManager.getInstance().getAccount(accountId).getLoginId();
        ReloginDialogManager.getInstance().showForceLogoutDialog(ApmManager.getTopActivity(),accountId,loginId);
    }

    @Override
    public int getNoRedPointNum() {
        return UnreadCountHelper.getInstance().getAllNoPointUnreadCount();
    }

    @Override
    public int getRedPointNum() {
        return UnreadCountHelper.getInstance().getAllPointUnreadCount();
    }

    private static void startWXSettingActivity(Context mContext) {

    }

    /**
     * Passes a null extra intent to the four-argument overload.
     */
    @Override
    public void startWWPage(Context context, String msgCode, int type) {
        this.startWWPage(context,msgCode,type,null);
    }

    /**
     * Opens the chat identified by msgCode for the current member's user id.
     */
    private static void startWXTalkingActivity(Context mContext, String msgCode, Intent extIntent) {
        IMNavHelp.navToChat(mContext,msgCode,AliMemberHelper.getService().getUserId());
    }

    /**
     * Routes by type: 2 opens the chat, 3 opens settings, and any other value does nothing,
     * whether or not the user is logged in. When logged out, the same type and arguments go to
     * goLogin. For example, type 2 with msgCode "abc" while logged out shows the login UI, and on
     * success the listener calls this method again with type 2 and "abc".
     */
    @Override
    public void startWWPage(final Context context, String msgCode, final int type, Intent extIntent) {
        if(AppUtils.hasLogin(context)){
            if(type == 2) {
                startWXTalkingActivity(context,msgCode,extIntent);
            }else if(type == 3) {
                startWXSettingActivity(context);
            }
        }else{
            if(type == 2) {
                goLogin(context,2, msgCode, extIntent);
            }else if(type == 3) {
                goLogin(context,3,msgCode, extIntent);
            }
        }
    }

    /**
     * Each of the listener's three outcomes unregisters the listener, so it acts at most once.
     * Only success calls startWWPage again, using the captured context, id, type and intent.
     */
    private void goLogin(final Context context, final int type, final String conversationId, final Intent extIntent) {
        DefaultLoginListener listener = new DefaultLoginListener() {

            @Override
            public void success() {
                // Runs before the service lookup, so the page opens even if that lookup returns
                // null.
                startWWPage(context,conversationId,type,extIntent);
                AliMemberService aliMemberService = ServiceManager.get(AliMemberService.class);
                if(null != aliMemberService) {
                    aliMemberService.removeLoginListener(this);
                }
            }

            @Override
            public void cancel() {
                AliMemberService aliMemberService = ServiceManager.get(AliMemberService.class);
                if(null != aliMemberService) {
                    aliMemberService.removeLoginListener(this);
                }
            }

            @Override
            public void weedout() {
                AliMemberService aliMemberService = ServiceManager.get(AliMemberService.class);
                if(null != aliMemberService) {
                    aliMemberService.removeLoginListener(this);
                }
            }

            @Override
            public boolean isOnlyCallback() {
                return true;
            }
        };
        AliMemberService aliMemberService = ServiceManager.get(AliMemberService.class);
        // The listener is added before the login UI is shown, so a login result cannot arrive
        // before the listener is registered.
        aliMemberService.addLoginListener(listener);
        aliMemberService.showLoginUI(context);
    }
    @Override
    @Deprecated
    public String getChannelTypeByChannelId(String channelId){
        return  "";
    }

    @Override
    @Deprecated
    public int getYunYingUnreadCount() {
        // Delegates with the channel key "yunying"; that method returns 0, so this one does too.
        return getMessageUnreadCount("yunying");
    }

    /**
     * No message is sent in any build. Debug builds only show a toast saying this implementation
     * does not support sending messages.
     */
    @Override
    public void sendMessage(Context context, String token, int contentType, String content, boolean isRebot, CommonCallBack<String> callBack) {
        if (Global.isDebug()){
            ToastUtil.showToast("不支持使用WW impl 发送消息");
        }
    }
}
