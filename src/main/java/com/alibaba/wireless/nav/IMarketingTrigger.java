package com.alibaba.wireless.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Told of each page that navigation has opened, with the link and intent it was opened with.
 */
public interface IMarketingTrigger {

    void triggerActivity(View view, Context context, Uri uri, Intent intent);
}
