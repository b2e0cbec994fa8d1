/*
 * Reads and writes two notification switches in MsgSettingsPreferences under fixed keys, and
 * returns the device's default notification sound. The single instance is created eagerly and
 * holds no state of its own, so every read goes to the preference store.
 */
package com.alibaba.wireless.im.service.message;

import android.media.RingtoneManager;
import android.net.Uri;

import com.alibaba.wireless.msg.settings.MsgSettingsPreferences;

/**
 * Sound and vibration switches of system-message notifications, kept in the message settings.
 */
public class MessageServiceImpl {

    /**
     * Values are saved under these key strings, so changing one loses whatever was already stored
     * under the old key.
     */
    public static final String KEY_NOTIFICATION_SOUND = "message_notification_sound";
    public static final String KEY_NOTIFICATION_VIBRATE = "message_notification_vibrate";

    private static final MessageServiceImpl INSTANCE = new MessageServiceImpl();

    public static MessageServiceImpl getInstance() {
        return INSTANCE;
    }

    public boolean getMessageNotificationSound() {
        // Defaults to true, so sound stays on until a false value is saved.
        return MsgSettingsPreferences.getInstance().getBoolean(KEY_NOTIFICATION_SOUND, true);
    }

    public void setMessageNotificationSound(boolean sound) {
        MsgSettingsPreferences.getInstance().setBoolean(KEY_NOTIFICATION_SOUND, sound);
    }

    public boolean getMessageNotificationVibrate() {
        // Defaults to true, like the sound switch.
        return MsgSettingsPreferences.getInstance().getBoolean(KEY_NOTIFICATION_VIBRATE, true);
    }

    public void setMessageNotificationVibrate(boolean vibrate) {
        MsgSettingsPreferences.getInstance().setBoolean(KEY_NOTIFICATION_VIBRATE, vibrate);
    }

    public Uri getMobileSystemSoundUri() {
        // The system's default notification tone from RingtoneManager, not a value taken from the
        // settings.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }
}
