/*
 * Forwards the activity's create, resume, destroy and finish events to an IActivityManager that
 * ActivityManagerFactory builds in onCreate.
 */
package com.alibaba.wireless.detail.core;

import android.os.Bundle;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.detail.core.manager.ActivityManagerFactory;

public class BaseLimitCountActivity extends AlibabaBaseLibActivity{
    private IActivityManager mActivityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityManager = ActivityManagerFactory.create();
        mActivityManager.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mActivityManager.onActivityResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mActivityManager.onActivityDestory(this);
    }

    @Override
    public void finish() {
        super.finish();

        // Each hook runs after the superclass call. The manager exists only once onCreate has run,
        // so finish must not be called before that.
        mActivityManager.onActivityFinish(this);
    }

}
