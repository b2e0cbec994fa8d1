/*
 * Dagger module that binds SocialRecordVideoFragment as a plain Fragment and provides the
 * fragment's mTaopaiParams field as TaopaiParams.
 */
package com.taobao.taopai.business;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.fragment.SocialRecordVideoFragment;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
abstract class BaseFragmentModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Binds
    public abstract Fragment toActivity(SocialRecordVideoFragment fragment);

    /**
     * The field is read on each injection; a null value makes the generated factory throw.
     */
    @Provides
    static TaopaiParams getParams(SocialRecordVideoFragment fragment) {
        return fragment.mTaopaiParams;
    }
}
