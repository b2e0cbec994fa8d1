package com.alibaba.sdk.android.media.upload;

import org.json.JSONObject;

/**
 * Something sent to the upload server as JSON and as its URL-safe Base64 form.
 */
interface Key {
    JSONObject getJson();

    String getEncodedPolicy();
}
