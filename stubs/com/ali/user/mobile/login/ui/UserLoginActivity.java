// Stand-in for the account SDK's sign-in screen host: a translucent host takes the translucent window style; it
// shows the password or SMS sign-in fragment the app configured.
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class UserLoginActivity extends FragmentActivity {

    protected boolean activityIsTranslucent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (activityIsTranslucent) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }
        super.onCreate(savedInstanceState);
    }

    public void gotoPwdLoginFragment(Intent intent) {
        LoginApprearanceExtensions ext = AliUserLogin.getAppreanceExtentions();
        showFragment(ext == null ? null : ext.getFullyCustomizeLoginFragment(), intent);
    }

    public void gotoMobileLoginFragment(Intent intent) {
        LoginApprearanceExtensions ext = AliUserLogin.getAppreanceExtentions();
        showFragment(ext == null ? null : ext.getFullyCustomizeMobileLoginFragment(), intent);
    }

    /** Closes the sign-in screen and tells the waiting caller that sign-in was cancelled. */
    public void finishCurrentAndNotify() {
        LoginBroadcastHelper.sendLoginBroadcast(this, LoginAction.NOTIFY_LOGIN_CANCEL);
        finish();
    }

    private void showFragment(Class<?> fragmentClass, Intent intent) {
        if (fragmentClass == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        if (intent != null && intent.getExtras() != null) {
            fragment.setArguments(intent.getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
