/*
 * The three conversation switches (sound, vibration, VIP sound) are written to WXDataPreferences
 * under the current user id from AliMemberHelper. The two system-message switches go straight to
 * the MessageServiceImpl singleton. syncNotifySetting copies the stored sound and vibration
 * switches of the current user into the message service, so it reflects whatever user id is signed
 * in when it is called.
 */
package com.alibaba.wireless.wangwang.ui2.detail;

import com.alibaba.wireless.im.service.message.MessageServiceImpl;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.pref.WXDataPreferences;

/**
 * Stores the message setting switches once the server has taken them: conversation switches per
 * signed-in user, system-message switches in the message service.
 */
public class MsgSettingUtils {

    public static void performConversationDingButton(boolean open) {
        // The user id is read at call time, so a switch set before a change of account stays
        // stored for the earlier account.
        WXDataPreferences.getInstance(AppUtil.getApplication()).setInitUserSettingSound(AliMemberHelper.getService().getUserId(), open);
    }

    public static void performConversationVibrationButton(boolean open) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setInitUserSettingVibration(AliMemberHelper.getService().getUserId(), open);
    }

    public static void performConversationVipDingButton(boolean open) {
        WXDataPreferences.getInstance(AppUtil.getApplication()).setInitUserSettingVipSound(AliMemberHelper.getService().getUserId(), open);
    }

    public static void performMsgSystemRingButton(boolean open) {
        MessageServiceImpl.getInstance().setMessageNotificationSound(open);
    }

    public static void performMsgSystemVibrationButton(boolean open) {
        MessageServiceImpl.getInstance().setMessageNotificationVibrate(open);
    }

    /**
     * The signed-in user's stored ring and vibration switches become the notification settings.
     */
    public static void syncNotifySetting() {
        String userId = AliMemberHelper.getService().getUserId();
        WXDataPreferences preferences = WXDataPreferences.getInstance(AppUtil.getApplication());
        // Only the sound and vibration switches are copied; the VIP sound switch is not read here.
        MessageServiceImpl.getInstance().setMessageNotificationSound(preferences.getIfUserSettingSound(userId));
        MessageServiceImpl.getInstance().setMessageNotificationVibrate(preferences.getIfUserSettingVibration(userId));
    }
}
