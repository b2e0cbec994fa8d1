/*
 * A dialog fragment that turns a runtime permission request into a target-fragment result. Builder
 * stores the permissions in the arguments and sets style and target; onStart asks each time the
 * dialog starts, and the result callback folds the grants into one code, dismisses the dialog,
 * then calls the target.
 */
package com.taobao.taopai.business.record.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Asks for the permissions it is given when it shows, and answers its target fragment through
 * onActivityResult with its request code: RESULT_OK when every permission is granted, else
 * RESULT_CANCELED.
 */
public class TPPermissionFragment extends DialogFragment {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    public void onStart() {
        super.onStart();
        // No request is made without a target to answer, or while the fragment is being removed.
        if (getTargetFragment() != null && !isRemoving()) {
            // Expects the arguments Builder.get sets.
            requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result, as Android gives for an interrupted request, counts as refused;
        // otherwise one denial makes the answer RESULT_CANCELED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The target is taken before dismissing, and state loss is allowed since the callback may
        // come after state was saved.
        Fragment target = getTargetFragment();
        dismissAllowingStateLoss();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        }
    }

    public static class Builder {
        private String[] permissions;
        /**
         * Theme 0 leaves the style's default theme.
         */
        private int style = STYLE_NORMAL;
        private int theme;

        public Builder setPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setStyle(int style, int theme) {
            this.style = style;
            this.theme = theme;
            return this;
        }

        /** The dialog that answers the target fragment with the request code. */
        public TPPermissionFragment get(Fragment target, int requestCode) {
            TPPermissionFragment fragment = new TPPermissionFragment();
            Bundle args = new Bundle();
            args.putStringArray(KEY_PERMISSIONS, permissions);
            fragment.setArguments(args);
            fragment.setStyle(style, theme);
            fragment.setTargetFragment(target, requestCode);
            return fragment;
        }
    }
}
