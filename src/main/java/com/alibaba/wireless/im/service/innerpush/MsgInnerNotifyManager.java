/*
 * Decides whether an in-app banner is shown for an incoming chat message, and shows it.
 * sendInnerNotify checks the provider switch and the type, then on a background thread fetches the
 * message's conversation and hands it to showNotification. showNotification drops the banner when
 * a ChatActivity is on top or the provider vetoes it; otherwise it builds one through
 * InnerNotificationFactory. PrivateNotificaiton banners pass through a serialized subject that
 * keeps only the newest one per 2-second window, and other kinds are shown at once. The static
 * exclude set and registered processers feed the public isInMsgCenterCondition check.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.application.common.ApmManager;
import com.taobao.message.chat.notification.NotificationProviderManager;
import com.taobao.message.chat.page.chat.ChatActivity;
import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.taobao.message.linkmonitor.PushUtility;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class MsgInnerNotifyManager {
    private static final String TAG = "MsgInnerNotifyManager ";

    /**
     * Fully qualified Activity class names on which isInMsgCenterCondition reports that no banner
     * should pop. The constructor and addExcludeActivity fill it, so it holds only custom entries
     * until getInstance first runs.
     */
    private static Set<String> EXCLUDE_ACTIVITY = new HashSet<>();

    /**
     * A copy-on-write list lets isInMsgCenterCondition iterate while processers are registered or
     * removed on other threads, without a ConcurrentModificationException.
     */
    private static List<NotificationPopProcesser> notificationPopProcessers  = new CopyOnWriteArrayList<>();

    /**
     * toSerialized lets several background threads call onNext at once, while the subscriber still
     * receives events one at a time.
     */
    private Subject mSubject = PublishSubject.create().toSerialized();

    public static final String NAV_URL_AMP_LAYER_CHAT_ACTIVITY = "http://tb.cn/n/im/chatlayer";

    private boolean innerNotifyEnable  = true;

    /**
     * Duplicates are kept, so a processer registered twice is asked twice per check; unregistering
     * removes only its first occurrence.
     */
    public static void registNotificationPopProcesser(NotificationPopProcesser processer) {
        notificationPopProcessers.add(processer);
    }

    public static void unregistNotificationPopProcesser(NotificationPopProcesser processer) {
        notificationPopProcessers.remove(processer);
    }

    /**
     * Veto hook: returning true for the current Activity, which may be null, makes
     * isInMsgCenterCondition return true.
     */
    public static interface NotificationPopProcesser {
        public boolean unNeedPop(Activity currentActivity);
    }

    /**
     * Null or empty names are ignored, and repeated names collapse because the target is a set.
     */
    public static void addExcludeActivity(String excludeActivity) {
        if (!TextUtils.isEmpty(excludeActivity)) {
            EXCLUDE_ACTIVITY.add(excludeActivity);
        }
    }

    /**
     * Returns the live set rather than a copy, so a caller's changes alter every later check.
     */
    public static Set<String> getExcludeActivity() {
        return EXCLUDE_ACTIVITY;
    }

    /**
     * 已注册的处理器要求不弹出，或当前处于指定的界面
     *
     * @return true- inner notification不需要弹出
     */
    public static boolean isInMsgCenterCondition() {
//        获取当前Activity
        final Activity currentActivity = Env.getCurrentActivity();
        // Processers are asked in registration order, and the first true ends the check. If any
        // processer throws, the loop stops and the stack trace is printed. Later processers are
        // then skipped, and the decision falls through to the Activity rules below.
        if (!notificationPopProcessers.isEmpty()) {
            try {
                Iterator<NotificationPopProcesser> iter = notificationPopProcessers.iterator();
                while (iter.hasNext()) {
                    NotificationPopProcesser processer = iter.next();
                    if (processer.unNeedPop(currentActivity)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (currentActivity != null) {
            // An Activity started with a nav_url extra beginning with this fixed prefix suppresses
            // the banner, whatever its class.
            if(currentActivity.getIntent().getStringExtra("nav_url")!= null&&currentActivity.getIntent().getStringExtra("nav_url").startsWith("https://air.1688.com/kapp/cbu-ai-pilot/1688-asistant-mobile/web_im")){
                return true;
            }
            // Otherwise the runtime class name must match exactly, so subclasses of an excluded
            // Activity are not covered.
            return EXCLUDE_ACTIVITY.contains(currentActivity.getClass().getName());
        }else{
            // With no current Activity and no processer veto, the banner is allowed.
            return false;
        }
    }



    /**
     * The holder class delays construction until the first call, and class initialisation already
     * runs it only once.
     */
    public static synchronized MsgInnerNotifyManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static MsgInnerNotifyManager instance = new MsgInnerNotifyManager();
    }

    /**
     * Runs once for the singleton. It wires the throttle, then seeds the static exclude set with
     * the message-centre, chat, friend, group and account pages.
     */
    private MsgInnerNotifyManager() {
        // throttleLast emits only the newest PrivateNotificaiton in each 2000 ms window. For
        // example, three arriving at 100, 900 and 1500 ms give a single performNotify, for the
        // 1500 ms one, at the window end. A window with none emits nothing, and emission happens
        // on the throttle's scheduler thread, not the caller's.
        mSubject.ofType(PrivateNotificaiton.class)
                .throttleLast(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<PrivateNotificaiton>() {
                    // 2秒内只展示最后一条单聊通知
                    @Override
                    public void accept(PrivateNotificaiton notificaiton) throws Exception {
                        notificaiton.performNotify();
                    }
                });

        /** 消息中心 **/
        EXCLUDE_ACTIVITY.add("com.taobao.message.category.MsgCenterCategoryTabActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.category.MsgCenterCategoryActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.category.MsgCenterCategoryListActivity");
        /** 聊天窗口相关页面 **/
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.ChatActivity");
        EXCLUDE_ACTIVITY.add("com.alibaba.wireless.im.page.lite.LiteChatActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.MsgCenterFriendActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.TNodeContainerActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.EditFriendNameActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.GroupChatMemberListActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.GroupMemberEditorActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.MsgCenterGroupListActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.ForwardActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.ChatGoodsListActivity");
        //分享宝贝
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.ShareGoodsSearchActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.MyTaoAccountActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.ShareGoodsActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.ShareShopActivity");
        /** 添加好友相关页面 **/
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.IMContactsListActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.IMMessageListViewActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.activity.AddFriendEntryActivity");
        /** 群相关页面 **/
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.QrCodeActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.GroupCodeConfirmActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.GroupJoinActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.GroupNoticeEditActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.business.directory.ContactsListActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.group.UserNameEditActivity");


        EXCLUDE_ACTIVITY.add("com.taobao.message.accounts.activity.HistoryMsgActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.accounts.activity.ProfileActivity");
        EXCLUDE_ACTIVITY.add("com.alipay.android.app.flybird.ui.window.FlyBirdWindowActivity");
        EXCLUDE_ACTIVITY.add("com.taobao.message.accounts.activity.AccountActivity");
    }

    /**
     * Per merge key, notifications waiting for the 500 ms flush in doNotifyMerge. The map is
     * concurrent, but each list inside it is a plain ArrayList.
     */
    private Map<String, List<MsgCenterInnerNotification>> delayMap = new ConcurrentHashMap<>();

    /**
     * 发送内部消息
     *
     * @param message
     */

    public void sendInnerNotify(final Message message, final String type, final String title,
            final String content, final String msgId,
            final String selfUserId, final Bundle param) {
        // A trace id is started only when a Bundle is given. Later steps read it back under
        // PushTraceId, so the caller's Bundle is changed in place.
        if(param != null){
            param.putString("PushTraceId", PushUtility.startTrace(PushUtility.getMap("source", "sync")));
        }
        if(param != null){
            PushUtility.traceId(param.getString("PushTraceId"), "AppPushCenter", null, null);
            PushUtility.appendArgsForTrace(param.getString("PushTraceId"), PushUtility.getMap("style", "inAppPush"));
        }

        if (!innerNotifyEnable) {
            MsgLog.e("im_chain_message",TAG,"disable inner notify!");
        }
        MsgLog.e("im_chain_message",TAG, "sendInnerNotify,type=", type, ",title=", title, ",content=", content
                , ",type:", type);

        // With no provider, or with its inner-notify switch off, the method returns before any
        // background work starts.
        if(NotificationProviderManager.getInstance().getNotifyProvider() == null || !NotificationProviderManager.getInstance().getNotifyProvider().isOpenInnerCustomerNotify()){
            MsgLog.e("im_chain_message",TAG, "sendInnerNotify disable inner notify!");
            return;
        }
        // type picks the data service below, so an empty type ends the call.
        if (TextUtils.isEmpty(type)) {
            MsgLog.e("im_chain_message",TAG, "sendInnerNotify type is empty");
            return;
        }
        //开启业务线程抛出消息推送
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                // The "imba" type needs no message. It is shown with a null conversation and a
                // null message, so the factory receives no conversation data.
                if (message == null && ("imba").equals(type)) {
                    showNotification(null, null, title, content, type,
                            msgId, selfUserId, param);
                } else {
                    if (message == null) {
                        MsgLog.e("im_chain_message","BaseRunnable", "sendInnerNotify message is null ");
                        return;
                    }
                    // The service is chosen by the account identifier built from selfUserId and by
                    // type. The result of getDataService is dereferenced without a null check.
                    IConversationServiceFacade conversationService = MsgSdkAPI.getInstance()
                            .getDataService(
                                    TaoIdentifierProvider.getIdentifier(selfUserId),
                                    type)
                            .getConversationService();
                    if (conversationService != null) {
                        Map<String, Object> params = new HashMap<>();
                        // The needComposeData flag goes with the lookup. onComplete then requires
                        // a non-empty view map before anything is shown.
                        params.put("needComposeData", true);
                        //调用获取CC
                        conversationService.listConversationByCCodes(Collections.singletonList(message.getConversationCode()),
                                params, new DataCallback<List<Conversation>>() {

                                    // onData may be called before onComplete. Only the last list
                                    // it delivers is kept and used once onComplete runs.
                                    private List<Conversation> mData = null;

                                    @Override
                                    public void onData(List<Conversation> data) {
                                        mData = data;
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Only the first conversation is used. An empty result or
                                        // an empty view map ends silently, with no trace end
                                        // event.
                                        if (mData != null
                                                && mData.size() > 0) {

                                            if (mData.get(0).getViewMap() != null && !mData.get(0)
                                                    .getViewMap().isEmpty()) {
                                                if(param != null){
                                                    PushUtility.traceId(param.getString("PushTraceId"), "FetchConv", null, null);
                                                }

                                                showNotification(mData.get(0), message, title,
                                                        content, type, msgId, selfUserId, param);
                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(String errorCode,
                                            String errorMessage, Object data) {
                                        // On a lookup error, the trace is closed at the FetchConv
                                        // stage with a FetchConvError status, and nothing is
                                        // shown.
                                        if(param != null){
                                            PushUtility.endTraceId(param.getString("PushTraceId"), "FetchConv", "FetchConvError", PushUtility.getMap("hitFilter", "0"), true);
                                        }

                                        if (Env.isDebug()) {
                                            MessageLog.e("MPMSGS.", "MsgNotification",
                                                    " Inner Notification Conversation Null");
                                        }
                                    }
                                });
                    } else {
                        if (Env.isDebug()) {
                            MessageLog.e("MPMSGS.", "MsgNotification",
                                    " Inner Notification ConversationService Null");
                        }
                    }

                }
            }
        });
    }

    private void showNotification(Conversation conversation, Message message, String title,
            String content,
            String type, String msgId, String selfId,
            Bundle data) {
        // Reads the top Activity from ApmManager, not from Env as isInMsgCenterCondition does.
        // instanceof also matches subclasses of ChatActivity.
        if (ApmManager.getTopActivity() instanceof ChatActivity) {
            MsgLog.d("im_chain_message",TAG,
                    "showNotification return,currentActivity is ChatActivity");
            return;
        }
        // The provider's unNeedPop gets the conversation and message, either of which is null for
        // the "imba" path.
        if (NotificationProviderManager.getInstance().getNotifyProvider() != null && NotificationProviderManager.getInstance().getNotifyProvider()
                .unNeedPop(conversation, message)) {
            MsgLog.d("im_chain_message",TAG, "unNeedPop " + msgId);
            return;
        }

        // The factory may return null, in which case nothing is shown.
        MsgCenterInnerNotification notification = InnerNotificationFactory
                .createNotification(conversation, title, content, msgId, selfId, data);
        if (notification != null) {
            // Single-chat banners are throttled through mSubject. Every other kind is shown
            // immediately on the current background thread.
            if (notification instanceof PrivateNotificaiton) {
                doAgooNotifyMerge((PrivateNotificaiton) notification);
                MsgLog.d("im_chain_message"
                        ,"MsgInnerNotifyManager#showNotification: PrivateNotificaiton doAgooNotifyMerge");
            } else {
                notification.performNotify();
                MsgLog.d("im_chain_message","MsgInnerNotifyManager#showNotification: performNotify ");
            }

        }
    }

    private void doAgooNotifyMerge(MsgCenterInnerNotification notification) {
        mSubject.onNext(notification);
    }

    /**
     * Collects notifications under mergeKey and flushes 500 ms after each add. For example, with
     * three adds within 500 ms, the first timer finds 3 entries and shows the third with the
     * content "您有3条未读通知". It then clears the list, so the other two timers find it empty and do
     * nothing.
     */
    private void doNotifyMerge(String mergeKey, MsgCenterInnerNotification notification) {
        // Stamps each queued notification with the wall-clock time of its add.
        notification.setDelayTime(System.currentTimeMillis());
        if (delayMap.containsKey(mergeKey)) {
            delayMap.get(mergeKey).add(notification);
        } else {
            List<MsgCenterInnerNotification> dataList = new ArrayList<>();
            dataList.add(notification);
            delayMap.put(mergeKey, dataList);
        }
        // The flush runs through UIHandler, while adds can come from other threads.
        UIHandler.postDelayed(() -> {
            if (delayMap.get(mergeKey) != null && delayMap.get(mergeKey).size() > 0) {
                List<MsgCenterInnerNotification> mergeDatas = delayMap.get(mergeKey);
                if (mergeDatas.size() == 1) {
                    mergeDatas.get(0).performNotify();
                } else {
                    MsgCenterInnerNotification mergenotification = mergeDatas
                            .get(mergeDatas.size() - 1);
                    mergenotification.setContent("您有" + mergeDatas.size() + "条未读通知");
                    mergenotification.performNotify();
                }
                // The list is cleared rather than removed, so the key stays in the map and later
                // adds reuse the same list.
                delayMap.get(mergeKey).clear();
            }
        }, 500);
    }


}
