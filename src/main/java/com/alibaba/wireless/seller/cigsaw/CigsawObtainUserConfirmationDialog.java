package com.alibaba.wireless.seller.cigsaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Asks the user to confirm downloading a feature module (for example on mobile data); the answer
 * is the activity's result: RESULT_OK to download, RESULT_CANCELED otherwise.
 */
public class CigsawObtainUserConfirmationDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("下载功能模块需要使用网络流量，是否继续？")
                .setPositiveButton("继续", (dialog, which) -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setOnCancelListener(dialog -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
