package com.alibaba.wireless.seller.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The landing entry that other screens restart the app at (after a logout or a forced re-login):
 * it opens the app's launch screen, which runs the privacy check and start-up and leads home, and
 * closes itself.
 */
public class LandingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
        finish();
    }
}
