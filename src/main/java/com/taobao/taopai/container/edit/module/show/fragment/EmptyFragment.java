/*
 * Supplies a fragment whose view is a bare View built from the inflater's context, with no layout
 * inflated and nothing added to the container.
 */
package com.taobao.taopai.container.edit.module.show.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

public final class EmptyFragment extends Fragment {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

}
