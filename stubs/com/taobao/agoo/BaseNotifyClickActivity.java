/*
 * Stand-in for the Agoo push SDK's notification-click screen: the push channel is not rebuilt, so
 * the intent that opened the screen is handed on to onMessage as it came.
 */
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public abstract void onMessage(Intent intent);
}
