package com.alibaba.wireless.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * Opens the page of a link (a native screen mapped to it, or the web page).
 */
public interface Trigger {

    void triggerActivity(View view, Context context, Uri uri, Intent intent);

    /**
     * As triggerActivity, the page started for the result of the activity context with requestCode.
     */
    void triggerActivityForResult(Context context, Uri uri, Intent intent, int requestCode);

    void setConfig(String config);

    void setJSONConfig(JSON config);
}
