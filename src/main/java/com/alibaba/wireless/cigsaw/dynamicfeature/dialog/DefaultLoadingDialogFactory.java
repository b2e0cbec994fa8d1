/*
 * Builds the CigsawDefaultLoadingDialog that CigsawInstaller.installAndCallback shows, passing
 * through the Activity, the module list and the Runnable callback.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.dialog;

import android.app.Activity;

import java.util.List;

public class DefaultLoadingDialogFactory extends LoadingDialogFactory<Runnable> {

    @Override
    public LoadingDialog createDialog(Activity context, List<String> moduleNames, Runnable listener) {
        return new CigsawDefaultLoadingDialog(context, moduleNames, listener);
    }
}
