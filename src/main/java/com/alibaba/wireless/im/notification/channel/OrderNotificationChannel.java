/*
 * Describes the high-importance channel for order and logistics notices. It has a fixed id and
 * display name, and builds the Android channel object with vibration, lights, a badge and a
 * bundled sound.
 */
package com.alibaba.wireless.im.notification.channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

public class OrderNotificationChannel implements INotificationChannel {
    @Override
    public String channelId() {
        return "alibaba_order_notification";
    }
    @Override
    public String channelName() {
        return "订单和物流";
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public NotificationChannel createNotificationChannel() {
        // Importance, sound and vibration take effect only when this id is first registered with
        // the system, so later edits need a new id.
        NotificationChannel channel = new NotificationChannel(channelId(), channelName(), NotificationManager.IMPORTANCE_HIGH);
        channel.setBypassDnd(true);
        //锁屏是否展示
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        // 是否在桌面icon右上角展示小红点
        channel.setShowBadge(true);
        //添加震动
        channel.enableVibration(true);
        // Off and on durations in milliseconds alternate, starting with a 100 ms wait: 1200 ms of
        // vibration in total across the 2800 ms pattern.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        //闪光灯
        channel.enableLights(true);
        //设置声音资源
        Uri soundUri = Uri.parse("android.resource://" + AppUtil.getApplication().getPackageName() + "/" + R.raw.sys_push_sound);
        // The URI names the raw resource by its integer id, so it resolves inside this app's own
        // package.
        channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

        return channel;
    }
}
