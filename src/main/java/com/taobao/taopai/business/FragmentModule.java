/*
 * Dagger module exposing two values derived from a Fragment: its Context and the
 * android.R.id.content view found under its root view.
 */
package com.taobao.taopai.business;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Provides
    public Context toContext(Fragment fragment) {
        return fragment.getContext();
    }

    @Provides
    static View getContentView(Fragment fragment) {
        // Walks from the fragment's own view up to the window root, then down to the content
        // frame.
        return fragment.getView().getRootView().findViewById(android.R.id.content);
    }

}
