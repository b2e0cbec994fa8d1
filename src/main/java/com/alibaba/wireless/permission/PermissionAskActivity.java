/*
 * Asks for permissions on behalf of a task and reports the outcome to PermissionHelper under the
 * task key read from the launching intent. A request for SYSTEM_ALERT_WINDOW alone opens the
 * system overlay settings page, and its outcome arrives in onActivityResult. Any other set goes to
 * PermissionDlg: a cancel is reported at once, and the runtime result arrives in
 * onRequestPermissionsResult with PERMISSION_REQUEST.
 */
package com.alibaba.wireless.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks for the permissions of a request task that has no activity of its own: shows the
 * explanation dialog (or the overlay settings page) and hands the outcome back to the task by its
 * key.
 */
public class PermissionAskActivity extends Activity {

    /**
     * Kept from onCreate so the later result callbacks can name the waiting task.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        DialogConfig dialogConfig = extras == null ? null : (DialogConfig) extras.getParcelable("dialogConfig");
        key = extras == null ? null : extras.getString("key");
        // With no config or no permissions there is nothing to ask, so the activity closes at once
        // and no callback reaches the task.
        if (dialogConfig == null || dialogConfig.getPermissions() == null) {
            finish();
            return;
        }
        String[] permissions = dialogConfig.getPermissions();
        if (permissions.length == 1 && "android.permission.SYSTEM_ALERT_WINDOW".equals(permissions[0])) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, PermissionHelper.OVERLAY_PERMISSION_REQ_CODE);
            return;
        }
        new PermissionDlg().requestCustomPermission(this, dialogConfig, new PermissionDialogCallback() {
            @Override
            public void cancel(String[] permissions) {
                PermissionHelper.permissionRequestCallback(key, permissions, true);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored and leave the activity open.
        if (requestCode == PermissionHelper.PERMISSION_REQUEST) {
            PermissionHelper.permissionRequestCallback(key, permissions);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionHelper.onActivityResult(key, requestCode, resultCode, data);
        finish();
    }
}
