package com.alibaba.wireless.mvvm.binding;

import android.view.View;

import com.alibaba.wireless.mvvm.IViewModel;

/**
 * Writes one bound attribute of a view from its view model. key is the binding expression of the
 * attribute (the view model member it reads, see AttributeUtil).
 */
public interface ISyncToView {

    void syncToView(View view, String key, IViewModel viewModel, Object changeInfo);
}
