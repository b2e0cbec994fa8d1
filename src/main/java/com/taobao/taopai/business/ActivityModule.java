/*
 * Dagger module that lets the Activity be injected wherever a Context is needed, and supplies the
 * activity's root content view looked up by android.R.id.content.
 */
package com.taobao.taopai.business;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
abstract class ActivityModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    ActivityModule() {
    }

    @Binds
    public abstract Context toContext(Activity activity);

    @Provides
    static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
