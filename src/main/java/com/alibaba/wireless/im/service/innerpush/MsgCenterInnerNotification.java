/*
 * Base for in-app banner notifications. performNotify runs its gates in order: the before-hook,
 * the subclass remind switch, then a message-center check that only remindType 2 passes. After the
 * gates it vibrates with a sound picked from the business-buyer flag and the member's VIP-sound
 * setting, then shows the banner. The banner is posted to the UI thread with click and dismiss
 * listeners that call the subclass hooks and report states through performUT. Each stage is
 * recorded against the PushTraceId in mParam, and the full-link show and click steps run only when
 * a subclass enables them.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.wireless.im.service.sound.VibratorAndMediaManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;
import com.taobao.message.chat.notification.INotification;
import com.taobao.message.chat.notification.InnerPushFullLink;
import com.taobao.message.chat.notification.inner.NotificationBannerHelper;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.taobao.message.linkmonitor.PushUtility;

import java.util.Map;

public abstract class MsgCenterInnerNotification implements INotification{
    private static final String TAG = "MsgCenterInnerNotification ";
    /**
     * This class passes STATE_SHOW, STATE_CLICK and STATE_DISMISS to performUT.
     */
    public static final int STATE_SEND = 1;
    public static final int STATE_SHOW = 2;
    public static final int STATE_CLICK = 3;
    public static final int STATE_DISMISS = 4;
    protected String mContent;
    protected String mTitle;
    protected String mIconUrl;
    /**
     * Starts as an empty bundle, and the constructor replaces it only with a non-null one, so the
     * remindType read never sees null.
     */
    protected Bundle mParam = new Bundle();
    private long mDelayTime;
    protected String mMsgId;
    /**
     * Built lazily on the first foreground show when full link is on, then reused by the click
     * step; it stays null if no show step ran.
     */
    private String mTraceId;

    public MsgCenterInnerNotification(String iconUrl, String title, String content, Bundle param, String msgId) {
        mTitle = title;
        mIconUrl = iconUrl;
        mContent = content;
        mMsgId = msgId;
        if (param != null) {
            mParam = param;
        }
    }

    public Bundle getParam(){
        return mParam;
    }

    /**
     * Returning false from an override stops performNotify before any trace, sound or banner.
     */
    public boolean performNotifyBefore(){
        MsgLog.d("im_chain_message", TAG, "performNotifyBefore");
        return true;
    }

    public boolean performNotifyAfter(){
        MsgLog.d("im_chain_message", TAG, "performNotifyAfter");
        return true;
    }

    @Override
    public int performNotify(){
        if(!performNotifyBefore()){
            MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify: performNotifyBefore return false, abort follow steps!");
            return 0;
        }

        // When the subclass reports reminders off, the trace ends as a failure tagged
        // ConvRemindOff and nothing rings or shows.
        if(!isRemind()){
            Map<String,String> errorMap = PushUtility.getMap("filter","convRemindOff");
            errorMap.put("hitFilter","1");
            if (mParam != null) {
                PushUtility.endTraceId(mParam.getString("PushTraceId"), "CheckSwitch", "ConvRemindOff", errorMap, false);
            }
            MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify: settingTrigger is return, can't remind");
            return 0;
        }

        if (mParam != null) {
            PushUtility.traceId(mParam.getString("PushTraceId"), "CheckSwitch", null, null);
        }
        if (MsgInnerNotifyManager.isInMsgCenterCondition()) {
            // remindType 2 still rings while in the message center
            if (2 != mParam.getInt("remindType",-1)) {
                MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify: isInMsgCenterCondition return");
                return 0;
            }
        }

        // 播声音，震动
        String memberId = AliMemberHelper.getService().getUserId();

        if(null != getParam().getSerializable("partnerCustom")){
            Map<String,Object> values = (Map)getParam().getSerializable("partnerCustom");
            // The important sound needs both businessBuyer true and the member's VIP-sound setting
            // on; businessBuyer true with the setting off still plays im_push.
            if(null != values && values.containsKey("businessBuyer") && (boolean)values.get("businessBuyer")
                    && WXDataPreferences.getInstance(Env.getApplication()).getIfUserSettingVipSound(memberId)){
                vibrateAndRing(R.raw.im_push_important);
                MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify: vibrateAndRing, sound is im_push_important");
            } else{
                vibrateAndRing(R.raw.im_push);
                MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify vibrateAndRing sound is im_push");
            }
        } else{
            vibrateAndRing(R.raw.im_push);
            MsgLog.d("im_chain_message", "MsgCenterInnerNotification#performNotify: vibrateAndRing sound is im_push");
        }

        // 展示View
        showNotification();

        return 0;
    }

    public void showNotification(){
        // The banner is built and shown later on the UI thread, while the show reporting below
        // runs at once on the calling thread.
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (NotificationBannerHelper.instance().showNotification(assembleContentView(), mParam, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The string returned by performClick is ignored here.
                        performClick();
                        performUT(STATE_CLICK);
                        MsgLog.d("im_chain_message", "MsgCenterInnerNotification#showNotification: onClick");
                        if(enableFullLink()){
                            InnerPushFullLink.notificationClickStep(mMsgId, mTraceId, mParam);
                        }
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        performDismiss();
                        performUT(STATE_DISMISS);
                    }
                })) {
                    // The trace ends as successful only when the banner helper reports the banner
                    // was shown.
                    if(mParam != null) {
                        PushUtility.endTraceId(mParam.getString("PushTraceId"), "ShowView", null, null, true);
                    }
                }
            }
        });

        // 如果app在前端显示，则认为直接显示过了。否则认为没有真正显示
        if(!Env.isAppBackground()) {
            performUT(STATE_SHOW);
            if (enableFullLink()) {
                if (null == mTraceId) {
                    mTraceId = InnerPushFullLink.buildTraceId();
                }
                InnerPushFullLink.notificationShowStep(mMsgId, mTraceId, mParam);
            }
        }

        // Called whether or not the banner was actually shown, and its return value is ignored.
        performNotifyAfter();
    }


    public void vibrateAndRing() {
        VibratorAndMediaManager.getInstance().vibrateAndRing();
    }

    public void vibrateAndRing(int id) {
        VibratorAndMediaManager.getInstance().vibrateAndRing(id);
    }

    public abstract void performUT(int state);

    public abstract String performClick();

    /**
     * Default dismiss handling does nothing; the dismiss listener still reports STATE_DISMISS.
     */
    public String performDismiss(){return null;}

    /**
     * Called on the UI thread inside the posted runnable, so subclasses may build views here.
     */
    protected abstract View assembleContentView();

    protected abstract boolean isRemind();

    public long getDelayTime() {
        return mDelayTime;
    }

    /**
     * Only stored and returned here; performNotify does not wait on it.
     */
    public void setDelayTime(long delayTime) {
        mDelayTime = delayTime;
    }

    public void setContent(String content){
        mContent = content;
    }

    /**
     * Off by default, which skips trace-id creation and the full-link show and click steps;
     * subclasses override it to turn them on.
     */
    protected boolean enableFullLink(){
        return false;
    }

}
