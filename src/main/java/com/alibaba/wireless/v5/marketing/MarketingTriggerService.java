/*
 * A single shared navigation hook that is told of each opened page. It only logs that page's URI
 * at debug level.
 */
package com.alibaba.wireless.v5.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.IMarketingTrigger;

/**
 * The activity trigger of navigation: told of each page that navigation has opened.
 */
public class MarketingTriggerService implements IMarketingTrigger {

    private static final String TAG = "MarketingTrigger";

    /**
     * Created once when the class loads, so instance() returns this same object every time without
     * locking.
     */
    private static final MarketingTriggerService sInstance = new MarketingTriggerService();

    public static MarketingTriggerService instance() {
        return sInstance;
    }

    @Override
    public void triggerActivity(View view, Context context, Uri uri, Intent intent) {
        Log.d(TAG, "page opened " + uri);
    }
}
