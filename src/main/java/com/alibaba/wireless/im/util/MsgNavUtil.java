/*
 * Static helpers that open message-center screens with explicit intents. The sub-account entry
 * does nothing but show a toast when network quality reports no connection. If the account's
 * stored status is online but it is not logged in here, it runs a login and opens the relevance
 * page only after that succeeds; otherwise it opens the page at once. Each of the other helpers
 * builds one intent, adds at most one extra, and starts it from the given context without adding a
 * new-task flag.
 */
package com.alibaba.wireless.im.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.im.feature.msgcenter.ui.distribute.SubDistributeActivity;
import com.alibaba.wireless.im.feature.msgcenter.ui.distribute.SystemDistributeActivity;
import com.alibaba.wireless.msg.im.ui.message.SecondMessageListActivity;
import com.alibaba.wireless.msg.im.ui.message.SystemMessageTabActivity;
import com.alibaba.wireless.im.feature.reply.page.ReplyPhaseEditActivity;
import com.alibaba.wireless.im.init.login.LoginInit;
import com.alibaba.wireless.im.page.RelevanceActivity;
import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.application.common.ApmManager;

import mtopsdk.xstate.NetworkClassEnum;
import mtopsdk.xstate.XState;

public class MsgNavUtil {

    // 跳转到子账号消息
    public static void startActivityToSubAccount(final Context context, final String userId, final String loginId) {
        // When network quality equals the no-network class, the method returns after a toast, so
        // neither a login nor a navigation is attempted offline.
        if(NetworkClassEnum.NET_NO.getNetClass().equals(XState.getNetworkQuality())) {
            ToastUtil.showToast("您的网络已断开，请检查网络设置");
            return;
        }

        // A login runs only when the account is not logged in locally and its stored status is
        // online. Any other combination, including an offline status, navigates directly.
        if(  !IMLoginHelp.isLogin(userId) && MultiAccountManager.getInstance().getAccount(userId).getStatus().equals(AccountStatus.ONLINE)) {
            // A single-element array lets the anonymous callback change a flag. Once the first
            // result is handled, any later callback for the same login returns immediately.
            final boolean[] has = {false}; //只处理第一次回调
            LoginInit.getInstance().loginBc(userId, loginId, new LoginInit.Callback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if(has[0]) {
                        return;
                    }

                    if(!isSuccess) {
                        // A failed login shows the re-login dialog on whichever activity is
                        // currently on top, not on the passed context.
                        ReloginDialogManager.getInstance().showSubOfflineDialog(
                                ApmManager.getTopActivity(),
                                userId,
                                loginId);
                    } else {
                        // These are the same extras and package as in the direct branch below, so
                        // the relevance page gets identical input on either path.
                        Intent intent = new Intent(context, RelevanceActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("loginId", loginId);
                        intent.setPackage(context.getPackageName());
                        context.startActivity(intent);
                    }

                    // The flag is set after either outcome is handled, so a success followed by a
                    // late failure still produces only one action.
                    has[0] = true;
                }
            });
        } else {
            Intent intent = new Intent(context, RelevanceActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("loginId", loginId);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    public static void startActivityToChannel(final String accoutId, final String channelOwnerId) {
    }

    //跳转到消息中心一级页面(所有消息)
    public static void toMessageCenterFirstPage(Context context, int index) {
        Intent intent = new Intent(context, SystemMessageTabActivity.class);
        // The tab index is passed through as-is under the key index. No range check happens here.
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    //跳转到二级消息页面
    public static void toSecondMessageListPage(Context context, String bizCode) {
        Intent intent = new Intent(context, SecondMessageListActivity.class);
        // The business code is sent under the generic key id, the same key the sub-distribute page
        // receives.
        intent.putExtra("id", bizCode);
        context.startActivity(intent);
    }

    //跳转到子分发页面
    public static void toSubDistributePage(Context context, String id) {
        Intent intent = new Intent(context, SubDistributeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    //跳转到系统分发页面
    public static void toSysDistributePage(Context context) {
        Intent intent = new Intent(context, SystemDistributeActivity.class);
        context.startActivity(intent);
    }

    // 跳转到回复编辑页面
    public static void toReplyPhaseEditPage(Context context) {
        Intent intent = new Intent(context, ReplyPhaseEditActivity.class);
        context.startActivity(intent);

    }
}
