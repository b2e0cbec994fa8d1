/*
 * Dagger module that exposes a BaseActivity as a plain Activity and hands out that activity's
 * mTaopaiParams field as the TaopaiParams binding.
 */
package com.taobao.taopai.business;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
abstract class BaseActivityModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    BaseActivityModule() {
    }

    @Binds
    public abstract Activity toActivity(BaseActivity activity);

    /**
     * Reads the field at injection time; if it is still null, the generated factory throws.
     */
    @Provides
    static TaopaiParams getParams(BaseActivity activity) {
        return activity.mTaopaiParams;
    }
}
