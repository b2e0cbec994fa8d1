package com.alibaba.wireless.nav;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;

/**
 * Rewrites a link before navigation; redirect returns the link to open instead, or null to keep
 * it.
 */
public interface Redirector {

    Uri redirect(Uri uri, Intent intent);

    String getKey();

    void setConfig(String config);

    void setJSONConfig(JSON config);
}
