// Replacement for the update SDK's settings: what the app sets before UpdateManager.init.
package com.taobao.update;

import android.app.Application;

import com.taobao.update.adapter.UIConfirm;

public class Config {
    public Application application;
    public String ttid;
    public String group;
    public String appName;
    public int logoResourceId;
    /** Milliseconds from init to the first update check. */
    public long delayedStartTime;
    /** Asks the user to confirm an update; made with its no-argument constructor. */
    public Class<? extends UIConfirm> uiConfirmClass;
    public boolean isOutApk;
    /** Check again each time the app comes back to the foreground. */
    public boolean foregroundRequest = true;

    public Config(Application application) {
        this.application = application;
    }
}
