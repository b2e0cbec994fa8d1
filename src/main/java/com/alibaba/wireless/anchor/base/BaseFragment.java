package com.alibaba.wireless.anchor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view is the subclass's layout: once it is inflated into mRoot, initWidget finds
 * the views and initEvent sets their listeners.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRoot;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getLayoutId(), container, false);
        initWidget();
        initEvent();
        return mRoot;
    }

    protected void initWidget() {
    }

    protected void initEvent() {
    }
}
