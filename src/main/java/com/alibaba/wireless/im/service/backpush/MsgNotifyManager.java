/*
 * Posts a local notification for an incoming chat message and can cancel notifications later.
 * sendNotify writes a trace id into the Bundle and returns at once. A background task then looks
 * up the conversation by its code and, only if it has a non-empty view map, passes it to
 * NotificationFactory and fires the notification that comes back. getNotifyManager and
 * cancelNotify share one cached system NotificationManager and fill it lazily. A static flag
 * records whether the message center list screen is showing; this class only stores and returns
 * it.
 */
package com.alibaba.wireless.im.service.backpush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.chat.notification.INotification;
import com.taobao.message.datasdk.facade.inter.IConversationServiceFacade;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.taobao.message.linkmonitor.PushUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MsgNotifyManager {

    private static final String TAG = "MsgNotifyManager ";

    /**
     * Null until getNotifyManager or cancelNotify first looks it up from the application context,
     * then reused.
     */
    private NotificationManager mNotifyManager;

    final static AtomicInteger mRequestCode = new AtomicInteger();

    public final static String KEY_VIEW_MAP = "viewMap";
    public final static String KEY_REMIND_TYPE = "remindType";
    public final static String KEY_FULL_CONTEXT = "full_context";

    public static final int NOTIFY_ATMYSELF_REMIND = 1;
    public static final int NOTIFY_IGNORE_ACTIVITY = 2;
    public static final int NOTIFY_ROBOT_REMIND = 3;


    private static MsgNotifyManager instance;


    private MsgNotifyManager() {

    }

    public NotificationManager getNotifyManager() {
        if (mNotifyManager == null)
            mNotifyManager = (NotificationManager) Env.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        return mNotifyManager;
    }

    /**
     * Static, so it is shared regardless of instance; nothing in this class reads it when deciding
     * whether to notify.
     */
    private static boolean isInMsgCenterListActivity = false;

    public static boolean isInMsgCenterListActivity() {
        return isInMsgCenterListActivity;
    }

    public static void setInMsgCenterListActivity(boolean isInMsgCenterListActivity) {
        MsgNotifyManager.isInMsgCenterListActivity = isInMsgCenterListActivity;
    }

    /**
     * The holder class creates the one instance the first time this is called.
     */
    public static synchronized MsgNotifyManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static MsgNotifyManager instance = new MsgNotifyManager();
    }

    public static final String PARAM_KEY_MSG_TYPE = "msg_type";

    /**
     * Returns before any lookup happens. userId and type choose the data service, and convCode
     * names the single conversation to fetch. A null param skips every trace step, but the
     * conversation lookup still runs.
     */
    public void sendNotify(final String convCode, final String type, final String title, final String content, final String userId, final Bundle param, final FullLinkPushContext context) {
        MsgLog.d("im_chain_message",TAG,"send Notify,convCode=",convCode,",title=",title,",content=",content,",type=",type);
        if(param!=null){
            // The trace id must be stored before the block below reads it back from param, and the
            // later callbacks read it from the same Bundle.
            param.putString("PushTraceId",PushUtility.startTrace(PushUtility.getMap("source","sync")));
        }
        if(param!=null){
            PushUtility.traceId(param.getString("PushTraceId"),"AppPushCenter",null,null);
            PushUtility.appendArgsForTrace(param.getString("PushTraceId"),PushUtility.getMap("style","localPush"));
        }
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                // If no conversation service is returned, nothing is shown and the trace is not
                // ended.
                IConversationServiceFacade conversationService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(userId), type).getConversationService();
                if (conversationService != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Requests composed data along with the conversation.
                    map.put("needComposeData", true);
                    conversationService.listConversationByCCodes(Collections.singletonList(convCode), map, new DataCallback<List<Conversation>>() {
                        // Holds the list from onData so onComplete can decide what to do; if
                        // onData runs more than once, only the last list is kept.
                        private List<Conversation> mData = null;
                        @Override
                        public void onData(List<Conversation> conversationList) {
                            mData = conversationList;
                        }

                        @Override
                        public void onComplete() {
                            // Only the first entry is used, since one code was requested. An empty
                            // list or a missing or empty view map ends silently, with no
                            // notification and no trace step.
                            if(mData != null && mData.size() > 0 && mData.get(0).getViewMap() != null  && !mData.get(0).getViewMap().isEmpty()){
                                if(param!=null){
                                    PushUtility.traceId(param.getString("PushTraceId"),"FetchConv",null,null);
                                }
                                showNotification(mData.get(0), title, content, param,context);
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorInfo, Object o) {
                            if(param!=null){
                                // A failed lookup closes the trace at the FetchConv step, with
                                // hitFilter set to 0.
                                PushUtility.endTraceId(param.getString("PushTraceId"),"FetchConv","FetchConvError",PushUtility.getMap("hitFilter","0"),true);
                            }
                            MsgLog.e("im_chain_message","BaseRunnable","onError,errorCode=",errorCode,",errorMsg=",errorInfo);
                            if (Env.isDebug()) {
                                MessageLog.e("MPMSGS.", "MsgNotification", " Notification Conversation Null");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The factory returns null when param is null or construction throws; in that case nothing is
     * shown.
     */
    private void showNotification(Conversation conversation, String title, String content, Bundle param, FullLinkPushContext context){
        INotification mNotification = NotificationFactory.createNotification(conversation, title, content, param,context);
        if(mNotification != null){
            mNotification.performNotify();
        }
    }

    /**
     * An id of 0 means every notification: cancelNotify(0) calls cancelAll, while cancelNotify(42)
     * removes only id 42.
     */
    public void cancelNotify(int notifyId) {
        if (Env.isDebug()) {
            MessageLog.d("MsgNotifyManager ", "cancelNotify NotifyId="+notifyId + ", mNotifyManager=" + mNotifyManager);
        }
        // Looks up the service here if no earlier call cached it; with no application available
        // the method returns without cancelling.
        if(null == mNotifyManager && Env.getApplication()!=null){
            mNotifyManager = (NotificationManager) Env.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(null == mNotifyManager){
            return;
        }
        // Exceptions from the system service are logged and not rethrown.
        try {
            if (notifyId == 0) {
                mNotifyManager.cancelAll();
            } else {
                mNotifyManager.cancel(notifyId);
            }
        } catch (Exception e) {
            MsgLog.e("im_chain_message",TAG,"cacelNotify;"+e.getMessage());
        }

    }
}
