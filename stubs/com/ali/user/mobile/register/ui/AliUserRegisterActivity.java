// Stand-in for the account SDK's register screen host: shows the register verify page with the screen's extras
// (the verified "token"); falls back to the sign-up-by-phone page.
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AliUserRegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new AliUserRegisterVerifyFragment(), getIntent());
        }
    }

    public void gotoTwoStepMobileRegFragment(Intent intent) {
        showFragment(new AliUserMobileRegisterFragment(), intent);
    }

    private void showFragment(Fragment fragment, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            fragment.setArguments(intent.getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
