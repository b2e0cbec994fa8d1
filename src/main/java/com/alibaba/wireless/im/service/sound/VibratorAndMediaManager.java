/*
 * Plays new-message feedback: the public entry points choose vibration, sound or both, and the
 * private vibrateAndRing overloads queue each effect as its own task through
 * Coordinator.doBackGroundTask. Each task decides when it runs, not when it is queued, by reading
 * the ringOn and is_VibrationOn flags from the default SharedPreferences, where a missing flag
 * counts as on. Vibration also needs a ringer mode other than silent. Every entry point except
 * vibrateAndRingInBackground also drops the effect while Env reports the app in the background.
 */
package com.alibaba.wireless.im.service.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.tao.util.TBSoundPlayer;

public class VibratorAndMediaManager {
    public static final String TAG = "WW-VibratorAndMediaManager ";

    /**
     * Keys in the default SharedPreferences: isRing reads RINGON and isVibrate reads
     * ISVIBRATIONON, and each treats a missing key as true.
     */
    public static final String RINGON = "ringOn";
    public static final String ISVIBRATIONON = "is_VibrationOn";
    public static final String ISOPENSERVICE = "is_OpenService";

    /**
     * Pattern for Vibrator.vibrate, alternating off and on times in milliseconds: 0 ms delay, 140
     * ms buzz, 80 ms pause, 140 ms buzz, about 360 ms in all. It is passed with repeat index -1,
     * so it plays once.
     */
    public static final long[] CURRENT_MSG_VIBRATE_TIME = new long[]{0, 140, 80, 140};
    public static final long[] SILENT_MSG_VIBRATE_TIME = new long[]{0, 0};

    private static VibratorAndMediaManager mVibratorAndMediaManger = new VibratorAndMediaManager();
    /**
     * Null until the first vibration task runs; that task fetches the system Vibrator and every
     * later task reuses it.
     */
    private Vibrator mVibrator = null;

    private VibratorAndMediaManager() {

    }

    public static VibratorAndMediaManager getInstance() {
        return mVibratorAndMediaManger;
    }

    /**
     * 检测手机是否存在调整音量。震动亦会调整音量。
     *
     * @return true 表示存在调整音量并能振动，返回true
     */
    public static boolean canVibrate() {
        AudioManager audioManager = (AudioManager) Env.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // RINGER_MODE_NORMAL and RINGER_MODE_VIBRATE both give true; only RINGER_MODE_SILENT
        // blocks vibration.
        int mode = audioManager.getRingerMode();

        if (mode != AudioManager.RINGER_MODE_SILENT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Queues one vibration. It fires only when the ringer is not silent, the app is in the
     * foreground and the vibration preference is on; otherwise the task only logs.
     */
    private void doVibrate() {
        MsgLog.d("im_chain_message", TAG, "try doVibrate");
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                if (mVibrator == null) {
                    mVibrator = (Vibrator) Env.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                }
                MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "can vibrate: " + canVibrate() + ", isVibrate: " + isVibrate() + ", isAppBackground: " + Env.isAppBackground());
                if (canVibrate() && !Env.isAppBackground() && isVibrate()) {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doVibrate: true do vibrate");
                    mVibrator.vibrate(CURRENT_MSG_VIBRATE_TIME, -1);
                } else {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doVibrate: failed");
                }
            }
        });
    }

    /**
     * Default-sound path: plays TBSoundPlayer scene 0 when the ring preference is on and the app
     * is in the foreground. No ringer-mode check is made here, unlike in doVibrate.
     */
    private void doRing() {
        MsgLog.d("im_chain_message", TAG, "try doRing!");
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                if (isRing() && !Env.isAppBackground()) {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: true do ring");
                    TBSoundPlayer.getInstance().playScene(0);
                } else {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: failed");
                }
            }
        });
    }

    /**
     * Same gating as doRing(). vibrateAndRing(boolean, boolean, String) calls it only with a
     * non-empty string.
     */
    private void doRing(final String soundRes) {
        MsgLog.d("im_chain_message", TAG, "try doRing! soundRes: " + soundRes);
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                if (isRing() && !Env.isAppBackground()) {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: true do ring, soundRes: " + soundRes);
                    TBSoundPlayer.getInstance().play(soundRes);
                } else {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: failed, soundRes: " + soundRes);
                }
            }
        });
    }

    /**
     * Same gating as doRing(). vibrateAndRing(boolean, boolean, int) calls it only with a non-zero
     * resource.
     */
    private void doRing(final int soundRes) {
        MsgLog.d("im_chain_message", TAG, "try doRing! soundRes: " + soundRes);
        Coordinator.doBackGroundTask(new BaseRunnable() {
            @Override
            public void execute() {
                if (isRing() && !Env.isAppBackground()) {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: true do ring, soundRes: " + soundRes);
                    TBSoundPlayer.getInstance().play(soundRes);
                } else {
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "doRing: failed, soundRes: " + soundRes);
                }
            }
        });
    }

    public void vibrate() {
        vibrateAndRing(true, false);
    }

    public void ring() {
        vibrateAndRing(false, true);
    }

    public void vibrateAndRing() {
        vibrateAndRing(true, true);
    }

    public void vibrateAndRing(String soundRes) {
        vibrateAndRing(true, true, soundRes);
    }

    public void vibrateAndRing(int soundRes) {
        vibrateAndRing(true, true, soundRes);
    }


    /**
     * Vibration and sound are queued as separate tasks, so when one is suppressed the other still
     * runs.
     */
    private void vibrateAndRing(boolean isVibrate, boolean isRing) {
        MsgLog.d("im_chain_message", TAG, "vibrateAndRing isVibrate: " + isVibrate + ", isRing: " + isRing);

        if (isVibrate) {
            doVibrate();
        }
        if (isRing) {
            doRing();
        }
    }

    private void vibrateAndRing(boolean isVibrate, boolean isRing, String soundRes) {
        MsgLog.d("im_chain_message", TAG, "vibrateAndRing isVibrate: " + isVibrate + ", isRing: " + isRing + ", soundRes: " + soundRes);

        if (isVibrate) {
            doVibrate();
        }
        if (isRing) {
            // TextUtils.isEmpty treats null and "" alike, so vibrateAndRing((String) null) falls
            // back to the default scene.
            if (!TextUtils.isEmpty(soundRes)) {
                doRing(soundRes);
            } else {
                doRing();
            }
        }
    }

    private void vibrateAndRing(boolean isVibrate, boolean isRing, int soundRes) {
        MsgLog.d("im_chain_message", TAG, "vibrateAndRing isVibrate: " + isVibrate + ", isRing: " + isRing + ", soundRes: " + soundRes);

        if (isVibrate) {
            doVibrate();
        }
        if (isRing) {
            // Zero means no resource: vibrateAndRing(0) plays the default scene, and any non-zero
            // id goes to doRing(int).
            if (soundRes != 0) {
                doRing(soundRes);
            } else {
                doRing();
            }
        }
    }

    /**
     * Unlike the other entry points, neither task here checks whether the app is in the
     * background. The ring setting is consulted on both the custom and the default sound path.
     */
    public void vibrateAndRingInBackground(boolean isVibrate, boolean isRing, final int soundRes) {
        if (isRing) {
            Coordinator.doBackGroundTask(new BaseRunnable() {
                @Override
                public void execute() {
                    // With soundRes 0 the first test fails and the second plays the default scene.
                    // With the ring preference off, neither branch plays.
                    if (soundRes != 0 && isRing()) {
                        TBSoundPlayer.getInstance().play(soundRes);
                    } else if (isRing()) {
                        TBSoundPlayer.getInstance().playScene(0);
                    }
                }
            });
        }

        if (isVibrate) {
            Coordinator.doBackGroundTask(new BaseRunnable() {
                @Override
                public void execute() {
                    if (mVibrator == null) {
                        mVibrator = (Vibrator) Env.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    // The background state is only logged here; the check below ignores it.
                    MsgLog.d("im_chain_message", BaseRunnable.class.getSimpleName(), "can vibrate: " + canVibrate() + ", isAppBackground: " + Env.isAppBackground());
                    if (canVibrate() && isVibrate()) {
                        mVibrator.vibrate(CURRENT_MSG_VIBRATE_TIME, -1);
                    }
                }
            });
        }
    }

    private boolean isRing() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Env.getApplication());
        // Read fresh on every call, so a changed setting applies to the next task that runs.
        MsgLog.d("im_chain_message", TAG, "isRing:", pref.getBoolean(RINGON, true));
        return pref.getBoolean(RINGON, true);
    }

    private boolean isVibrate() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Env.getApplication());
        MsgLog.d("im_chain_message", TAG, "isVibrate:", pref.getBoolean(ISVIBRATIONON, true));
        return pref.getBoolean(ISVIBRATIONON, true);
    }
}
