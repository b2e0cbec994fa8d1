package com.alibaba.wireless.update.updateversion;

import android.content.Context;

import com.alibaba.wireless.core.Service;

/**
 * The app-update service: starts the update check, runs an update (manual, silent or automatic)
 * and tells callbacks whether a newer version exists.
 */
public interface UpdateService extends Service {

    void initUpdate(Context context, String ttid, String appGroup, int env);

    void initExecute(Context context, boolean isManualTrigger, boolean isSilent, boolean isAuto);

    void initSilent();

    void checkVersion(Callback callback);

    interface Callback {
        /** text: the update answer as JSON, with "hasUpdate" true when a newer version exists. */
        void hasUpdate(String text);

        void noUpdate();
    }
}
