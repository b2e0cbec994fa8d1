package com.taobao.message.ui.launcher.init;

import android.app.Activity;

/**
 * Gives the message UI the activity on top, for dialogs and pages it opens itself.
 */
public interface ICurrentActivityProvider {

    Activity getCurrentActivity();
}
