/*
 * Shows a one-button alert dialog on the given activity saying whether NetWorkUtils finds a
 * connection and, if so, which network kind it reports. Instances come only from newInstance, and
 * show can be called again to check afresh.
 */
package com.alibaba.wireless.net_diagnosis;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.wireless.util.NetWorkUtils;

/**
 * The network diagnosis window: checks whether the device has a connection and of which kind, and
 * shows the result.
 */
public class AliNetDiagnosisPopWindow {

    private final Activity mActivity;

    private AliNetDiagnosisPopWindow(Activity activity) {
        mActivity = activity;
    }

    public static AliNetDiagnosisPopWindow newInstance(Activity activity) {
        return new AliNetDiagnosisPopWindow(activity);
    }

    public void show() {
        // A missing or finishing activity can't host a dialog, so nothing is shown.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        String message = NetWorkUtils.isAvailable(mActivity)
                ? "网络连接正常（" + NetWorkUtils.getNetWork() + "）"
                : "网络不可用，请检查网络设置";
        new AlertDialog.Builder(mActivity)
                .setTitle("网络诊断")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
