package com.alibaba.wireless.im.service.backpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.adapter.PendingIntentAdapter;
import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.chat.notification.INotification;
import com.taobao.message.chat.notification.NotificationConstant;
import com.taobao.message.chat.notification.NotificationProviderManager;
import com.alibaba.wireless.im.service.sound.VibratorAndMediaManager;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.statistic.TBS;
import com.taobao.taobao.message.linkmonitor.PushUtility;

import java.util.Map;
import java.util.Random;

public abstract class MsgCenterNotification implements INotification {
    protected static final int RANDOM_MAX = 1000000;
    protected static final String TAG = "MsgCenterNotification ";

    public static final String ACTION_EXTRA_JUMP_CONVERSATION = NotificationConstant.ACTION_EXTRA_JUMP_CONVERSATION;

    protected static long[] VIBRATE = new long[]{0, 140, 80, 140};

    protected static Random notificationRandom = new Random();

    protected NotificationCompat.Builder mBuilder = null;
    protected Bundle mParam = new Bundle();
    protected String mTitle;
    protected String mContent;
    protected Conversation conversation;

    protected FullLinkPushContext mFullContext;


    public MsgCenterNotification(String title, String content) {
        this.mTitle = title;
        this.mContent = content;
    }

    public MsgCenterNotification(String title, String content, Conversation conversation, Bundle param) {
        this(title, content);
        this.conversation = conversation;
        if (param != null) {
            this.mParam = param;
        }
    }

    public MsgCenterNotification(String title, String content, Conversation conversation, Bundle param, FullLinkPushContext fullContext) {
        this(title, content, conversation, param);
        this.mFullContext = fullContext;
    }

    public void setPara(Bundle bundle) {
        if (bundle != null) {
            mParam = bundle;
        }
    }


    protected void assembleSmallAndLargeIcon() {
        if (NotificationProviderManager.getInstance().getNotifyProvider() == null) {
            mBuilder.setSmallIcon(com.alibaba.wireless.seller.R.drawable.default_mag_icon_white);
            try {
                BitmapDrawable drawable = (BitmapDrawable) Env.getApplication().getResources().getDrawable(com.alibaba.wireless.seller.R.drawable.default_icon);
                Bitmap b = drawable.getBitmap();
                mBuilder.setLargeIcon(b);
            } catch (Exception e) {
                MsgLog.e("im_chain_message", "MsgCenterNotification#assembleSmallAndLargeIcon error: ", e);
            }
        } else {
            mBuilder.setSmallIcon(NotificationProviderManager.getInstance().getNotifyProvider().getSmallIconRes());
            try {
                BitmapDrawable drawable = (BitmapDrawable) Env.getApplication().getResources().getDrawable(NotificationProviderManager.getInstance().getNotifyProvider().getLargeIconRes());
                Bitmap b = drawable.getBitmap();
                mBuilder.setLargeIcon(b);
            } catch (Exception e) {
                MsgLog.e("im_chain_message", "MsgCenterNotification#assembleSmallAndLargeIcon error: ", e);
            }
        }
    }

    protected void assembleAutoCancel() {
        mBuilder.setAutoCancel(true);
    }

    protected void assembleVibrate() {
        if (VibratorAndMediaManager.canVibrate() && Env.isAppBackground()
                && PreferenceManager.getDefaultSharedPreferences(Env.getApplication()).getBoolean("is_VibrationOn", false)) {
            MsgLog.d("im_chain_message", "MsgCenterNotification#assembleVibrate: canVibrate=true");
            mBuilder.setVibrate(VibratorAndMediaManager.CURRENT_MSG_VIBRATE_TIME);
        } else {
            MsgLog.d("im_chain_message", "MsgCenterNotification#assembleVibrate: canVibrate=false");
            mBuilder.setVibrate(VibratorAndMediaManager.SILENT_MSG_VIBRATE_TIME);
        }
    }

    protected void assembleSound() {

        if (Env.isAppBackground()) {

            boolean isSoundOn = PreferenceManager.getDefaultSharedPreferences(Env.getApplication()).getBoolean("ringOn", true);

            if (isSoundOn) {
                Uri RawPath = Uri.parse("android.resource://" + Env.getApplication().getPackageName() + "/" + R.raw.im_push);
                mBuilder.setSound(RawPath);
            }
        }
    }

    protected void assembleTickerAndContent() {
        mBuilder.setTicker("您有新消息");
        mBuilder.setContentText("您有新消息");
        mBuilder.setContentTitle("消息");
    }

    protected void assembleContentIntent() {
        String context = null;
        if(mFullContext != null){
            mFullContext.extInfo.put("url", NotificationConstant.URL_NOTIFY_JUMP);
            context = JSONObject.toJSONString(mFullContext);
        }

        Intent intent = new Intent();
        PendingIntent pendingIntent;

        //整体跳转
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage(Env.getApplication().getApplicationInfo().packageName);
        intent.setData(Uri.parse(NotificationConstant.URL_NOTIFY_JUMP));
        intent.putExtra("context", context);

        putIntentSendParam(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int notifyId = generateNotifyId();
        int requestCode = notificationRandom.nextInt(RANDOM_MAX)+RANDOM_MAX-100;//防止requestCode重复
        MsgLog.d("im_chain_message", "MsgCenterNotification#assembleContentIntent: SendMsgThread notifyId=", notifyId, "; requestCode=", requestCode);
        pendingIntent = PendingIntentAdapter.getActivity(Env.getApplication(), requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        //前台时降低通知优先级
        if (!Env.isAppBackground()) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        }
        //清除通知
        Intent deleteIntent = new Intent();
        deleteIntent.setAction(NotificationConstant.ACTION_ACCS_MSG);
        deleteIntent.setPackage(Env.getApplication().getApplicationInfo().packageName);
        deleteIntent.putExtra("context", context);

        PendingIntent deletePendingIntent = PendingIntentAdapter.getBroadcast(Env.getApplication(), requestCode + 1, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setDeleteIntent(deletePendingIntent);
    }

    protected int generateNotifyId() {
        if (conversation == null) {
            //无会话时，默认用随机数生成方式
            return notificationRandom.nextInt(RANDOM_MAX);
        } else {
            //每个会话都有唯一标识conversationCode,设置notificationId为每个conversationCode.hashCode()值（int型）
            return conversation.getConversationIdentifier().hashCode();
        }
    }


    /**
     * 发送Notification
     *
     */
    protected int doNotification() {
        int notifyId = generateNotifyId();
        MsgLog.d("im_chain_message", "MsgCenterNotification#doNotification: notifyId=", notifyId);

        try {
            NotificationManager notifyManager = MsgNotifyManager.getInstance().getNotifyManager();

            if (Build.VERSION.SDK_INT >= 23) {
                StatusBarNotification[] buf = notifyManager.getActiveNotifications();
                for (StatusBarNotification statusBarNotification : buf) {
                    if (statusBarNotification.getId() == notifyId) {
                        TBS.Ext.commitEvent("Page_Push", 19999, "msg_flod");
                        break;
                    }
                }
            }


            if (mParam != null) {
                PushUtility.endTraceId(mParam.getString("PushTraceId"), "ShowView", null, null, true);
            }
            notifyManager.notify(notifyId, mBuilder.build());
            MsgLog.d("im_chain_message", "MsgCenterNotification#doNotification notifyManager true do notify");
            TBS.Ext.commitEvent("Page_Push", 2201, "Page_Push_TBMSGPush_Show", 0, null, new String[]{"showTime=" + System.currentTimeMillis(), "pushId=sync^" + (conversation != null ? conversation.getChannelType().replace("im_", "") : "") + "^" + getMessageId()});


        } catch (Exception e) {
            MsgLog.e("im_chain_message", "MsgCenterNotification#doNotification:msgNotifyError:" + e);
        }

        return notifyId;
    }


    @Override
    public int performNotify() {
        boolean isPushTurnOn = PreferenceManager.getDefaultSharedPreferences(Env.getApplication())
                .getBoolean("settingRing", true);
        if (!isPushTurnOn || !isRemind()) {
            Map<String, String> filterData = PushUtility.getMap("filter", "convRemindOff");
            filterData.put("hitFilter", "1");
            if (mParam != null) {
                PushUtility.endTraceId(mParam.getString("PushTraceId"), "CheckSwitch", "ConvRemindOff", filterData, false);
            }

            MsgLog.e("im_chain_message", "MsgCenterNotification#performNotify: user do not remind and return");
            return -1;
        }
        if (MsgNotifyManager.isInMsgCenterListActivity()) {
            if(2 != mParam.getInt("remindType",-1)) {
                //不是强提醒消息，在消息列表页面，只振动响铃不弹通知。
                VibratorAndMediaManager.getInstance().vibrateAndRing();
                MsgLog.d("im_chain_message", "MsgCenterNotification#performNotify: in message list page, just do vibrate and ring without notify");
                return -1;
            }
            //消息列表收到强提醒信息，仍然发送弹窗
        }


        if (mParam != null) {
            PushUtility.traceId(mParam.getString("PushTraceId"), "CheckSwitch", null, null);
        }

        assembleSmallAndLargeIcon();
        //click automatically cancel this notification
        assembleAutoCancel();

        assembleVibrate();

        //ticker and content
        assembleTickerAndContent();

        assembleContentIntent();

        assembleExtsJson();

        if (mParam != null) {
            PushUtility.traceId(mParam.getString("PushTraceId"), "CreateView", null, null);
        }
        return doNotification();
    }


    // 在builder上保留扩展信息
    protected void assembleExtsJson() {
    }

    protected String getMessageId(){
        if(mFullContext != null && mFullContext.messages != null && mFullContext.messages.size() != 0){
            return mFullContext.messages.get(0).getCode().getMessageId();
        }
        return "";
    }

    protected abstract void putIntentSendParam(Intent intent);

    // 是否响铃
    protected abstract boolean isRemind();
}
