/*
 * Sets the translucent flag before the parent's onCreate runs, so the parent sees it during setup.
 */
package com.alibaba.wireless;

import android.os.Bundle;

import com.ali.user.mobile.login.ui.UserLoginActivity;

public class TranslucentLoginActivity extends UserLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityIsTranslucent = true;
        super.onCreate(savedInstanceState);
    }

}
