package com.alibaba.wireless.windvane.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The page a JS bridge call came from: its activity, and a way to start another screen and get
 * its result back to the caller.
 */
public interface AliWvContext {

    Activity getActivity();

    Context getBaseContext();

    void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface OnActivityResultListener {

        void onResult(int requestCode, int resultCode, Intent data);
    }
}
