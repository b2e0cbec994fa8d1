/*
 * Keeps one lazily created instance that hands guide-dialog requests to a shared executor, with a
 * throttled variant that rejects calls arriving too soon after the last accepted one. A static
 * check decides whether a given activity can show the dialog and returns an error code when it
 * cannot.
 */
package com.vivo.push.guide;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushCallLimiter;
import com.vivo.push.restructure.RestructureManager;
import com.vivo.push.util.PushLogger;

public final class NotifyGuideDialogManager {
    /**
     * Elapsed-realtime stamp of the last accepted throttled call, 0 until the first one; only
     * tryShowGuideDialog reads or writes it.
     */
    private long lastCallTime;

    private NotifyGuideDialogManager() {
        this.lastCallTime = 0L;
    }

    public static NotifyGuideDialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Unthrottled path that neither reads nor updates lastCallTime; a null listener ends the call
     * silently, since there is nowhere to report a result.
     */
    public final void showGuideDialog(Activity context, IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        com.vivo.push.util.ExecutorHelper.getExecutor().execute(new ShowGuideDialogTask(this, context, listener));
    }

    public final void tryShowGuideDialog(Activity context, IPushActionListener listener, long delayTime) {
        if (listener == null) {
            return;
        }
        PushCallLimiter.getInstance();
        // A rejected call reports 1002 to the listener and leaves lastCallTime unchanged, so the
        // limit is measured from the last accepted call.
        if (!PushCallLimiter.canCallNow(lastCallTime)) {
            PushLogger.info("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            listener.onStateChanged(1002);
            return;
        }
        // 获取系统的启动时间，赋值给lastCallTime
        lastCallTime = SystemClock.elapsedRealtime();
        com.vivo.push.util.ExecutorHelper.getExecutor().execute(new ShowGuideDialogWithDelayTask(this, context, listener, delayTime));
    }

    // 检查能否显示引导弹框：返回0表示可以，否则返回对应的错误码
    static int getGuideDialogErrorCode(Activity activity) {
        // Checks run in order and the first failure wins: a missing, finishing or hidden window
        // gives 8105 before the config flag (8106) or the activity checker (8107) is consulted.
        if (activity == null || activity.isFinishing() || activity.getWindow() == null
                || activity.getWindow().getDecorView() == null
                || activity.getWindow().getDecorView().getVisibility() != View.VISIBLE) {
            return 8105;
        }
        if (!RestructureManager.getInstance().getConfig().hasFlag(16384)) {
            return 8106;
        }
        if (RestructureManager.getInstance().getActivityChecker().isBlocked(activity)) {
            return 8107;
        }
        return 0;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created then and not when the manager class loads.
     */
    private static final class SingletonHolder {
        private static final NotifyGuideDialogManager INSTANCE = new NotifyGuideDialogManager();

    }
}
