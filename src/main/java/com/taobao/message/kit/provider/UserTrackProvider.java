package com.taobao.message.kit.provider;

import android.app.Activity;

import java.util.Map;

/**
 * Page and click tracking of the message pages.
 */
public interface UserTrackProvider {

    void enterPage(Activity activity, String pageName);

    void leavePage(Activity activity);

    void ctrlClick(String pageName, String controlName);

    void ctrlClick(String pageName, String controlName, Map<String, String> params);
}
