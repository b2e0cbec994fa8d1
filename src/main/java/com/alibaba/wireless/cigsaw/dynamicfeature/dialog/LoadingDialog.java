/*
 * Base dialog that holds a copied module list, a generic callback and a Play Core
 * SplitInstallManager for subclasses. It dismisses itself in onCreate when the module list is
 * empty.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog<T> extends Dialog {

    /**
     * The field initializer runs after super(context), so getContext already returns the dialog's
     * context here.
     */
    protected SplitInstallManager mInstallManager = SplitInstallManagerFactory.create(getContext());
    protected ArrayList<String> mModuleNames;
    protected T mCallback;

    public LoadingDialog(Context context, List<String> moduleNames, T callback) {
        super(context);
        // Copied so later changes to the caller's list do not affect the dialog. A null list
        // throws NullPointerException at this point.
        mModuleNames = new ArrayList<String>(moduleNames);
        mCallback = callback;
    }

    public LoadingDialog(Context context, int themeResId, List<String> moduleNames, T callback) {
        super(context, themeResId);
        mModuleNames = new ArrayList<String>(moduleNames);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DFLog.d("cigsaw", "AppBundleInstaller onCreate: " + mModuleNames);
        if (mModuleNames == null || mModuleNames.isEmpty()) {
            dismiss();
        }
    }
}
