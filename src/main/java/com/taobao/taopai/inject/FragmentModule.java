/*
 * Static helpers that look up the TaopaiParams launch parameters through ObjectLocator, either on
 * the fragment's host activity or on the fragment itself; each casts its target, so the target
 * must implement ObjectLocator.
 */
package com.taobao.taopai.inject;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.Module;

@Module
public class FragmentModule {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static TaopaiParams getActivityLaunchParameters(Fragment fragment){
        return (TaopaiParams) ((ObjectLocator)fragment.getActivity()).locate(null, TaopaiParams.class);
    }

    public static TaopaiParams getFragmentLaunchParameters(Fragment fragment){
        return (TaopaiParams) ((ObjectLocator)fragment).locate(null, TaopaiParams.class);
    }
}
