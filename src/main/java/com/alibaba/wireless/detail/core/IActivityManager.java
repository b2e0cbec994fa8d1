package com.alibaba.wireless.detail.core;

import android.app.Activity;

/**
 * Hears the life of a page based on BaseLimitCountActivity: created, resumed, destroyed, finished.
 */
public interface IActivityManager {

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityDestory(Activity activity);

    void onActivityFinish(Activity activity);
}
