/*
 * Tracks whether the app is in the foreground by counting started activities; the count going from
 * 0 to 1 marks the app coming to the front. At that point the subscribed categories are refreshed,
 * and only when the refresh answers is ACTION_MESSAGE_COMING sent on LocalBroadcastManager. It
 * must be registered on the Application so that it sees every activity start and stop.
 */
package com.alibaba.wireless.im.feature.msgcenter.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.im.feature.msgcenter.service.SystemMessageService;
import com.telmemex.msgcentersdk.MsgCategoryEntity;

import java.util.List;

/**
 * Follows the app between front and back. Each time the app comes to the front, the message-centre
 * categories are refreshed and the unread badges are told to read their counts again (the
 * broadcast that WWDataChangeController listens to).
 */
public class MsgFrontBackCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Receivers have to register for this exact action on LocalBroadcastManager; a global receiver
     * won't get it.
     */
    public static final String ACTION_MESSAGE_COMING = "com.alibaba.wireless.action.WWAlibabaReceiver";

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the step to 1 counts. For example, A starts (1, front), B starts (2), A stops (1),
        // B stops (0), then A starts again (1, front again).
        if (startedCount == 1) {
            onFront(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below zero, even if a stop arrives for an activity started before
        // this callback was registered.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    private void onFront(final Context context) {
        SystemMessageService.getInstance().refreshSubscribedCategories(new SystemMessageService.CategoryDataCallback() {
            @Override
            public void onResult(List<MsgCategoryEntity> msgCategoryEntityList) {
                // The broadcast goes out whatever the list holds, and only after the refresh
                // answers. The application context is used so that no activity is held.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_MESSAGE_COMING));
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
