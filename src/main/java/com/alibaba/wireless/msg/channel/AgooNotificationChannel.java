/*
 * Android O notification channel definition for push messages. The channel uses default
 * importance, public lock-screen visibility and a badge. Sound and vibration come from the user's
 * message settings in MessageServiceImpl, but only when NotifyUtils reports that the current time
 * is within the notify window at creation.
 */
package com.alibaba.wireless.msg.channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.wireless.im.notification.channel.INotificationChannel;
import com.alibaba.wireless.msg.messagev2.impl.MessageServiceImpl;
import com.alibaba.wireless.msg.util.NotifyUtils;

@RequiresApi(api = Build.VERSION_CODES.O)
public class AgooNotificationChannel implements INotificationChannel {
    @Override
    public NotificationChannel createNotificationChannel() {
        // Id and name come from channelId() and channelName(), so changing either changes which
        // channel the system creates or matches.
        NotificationChannel mNotificationChannel = new NotificationChannel(channelId(), channelName(), NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationChannel.canBypassDnd();
        mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        mNotificationChannel.setShowBadge(true);
        // The notify-time check happens once, at creation; outside the window the channel is
        // returned without a custom sound or vibration pattern.
        if(NotifyUtils.isInNotifyTime()){
            updateNotifyData(mNotificationChannel);
        }
        return mNotificationChannel;
    }

    /**
     * Reads the sound and vibrate preferences independently, so either one can be applied without
     * the other.
     */
    private void updateNotifyData(NotificationChannel mNotificationChannel){
        if(mNotificationChannel == null){
            return;
        }
        boolean isSound = MessageServiceImpl.getInstance().getMessageNotificationSound();
        boolean isVibrate = MessageServiceImpl.getInstance().getMessageNotificationVibrate();
        // Pattern values are milliseconds that alternate between off and on: wait 0, vibrate 100,
        // pause 200, vibrate 300.
        long vibratePattern[] = {0L, 100L, 200L, 300L};
        if (isSound){
            mNotificationChannel.setSound(MessageServiceImpl.getInstance().getMobileSystemSoundUri(), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }
        if (isVibrate){
            mNotificationChannel.setVibrationPattern(vibratePattern);
        }
    }

    /**
     * Fixed id shared by every instance of this channel.
     */
    @Override
    public String channelId() {
        return "alibaba_activity_notification";
    }

    @Override
    public String channelName() {
        return "消息推送通知";
    }


}
