package com.alibaba.wireless;

import android.os.Bundle;

/**
 * Base of screens that fade in when opened and fade out when closed, when the app asks for its
 * own animations (AppAnimManager).
 */
public class AlibabaAnimBaseLibActivity extends AlibabaBaseLibActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppAnimManager.instance().isShouldOverrideAnim()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (AppAnimManager.instance().isShouldOverrideAnim()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
