package com.taobao.taopai.business.bizrouter;

import android.app.Activity;
import android.content.Intent;

/** Receives what the pages of a work flow get back: results and new intents. */
public interface IControllerCallback {

    void onOnActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    void onOnNewIntent(Intent intent, Activity activity);
}
