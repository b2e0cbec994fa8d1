package com.alibaba.wireless.cigsaw.dynamicfeature.dialog;

import android.app.Activity;

import java.util.List;

/**
 * Makes the dialog shown while feature modules install; T is what it calls when they are ready.
 */
public abstract class LoadingDialogFactory<T> {

    public abstract LoadingDialog createDialog(Activity context, List<String> moduleNames, T listener);
}
