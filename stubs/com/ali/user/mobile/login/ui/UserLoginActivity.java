// Stand-in for the account SDK's sign-in screen host: a translucent host takes the translucent window style.
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.os.Bundle;

public class UserLoginActivity extends Activity {

    protected boolean activityIsTranslucent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (activityIsTranslucent) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }
        super.onCreate(savedInstanceState);
    }
}
