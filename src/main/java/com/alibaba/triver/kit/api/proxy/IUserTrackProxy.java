package com.alibaba.triver.kit.api.proxy;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * The mini-app kit's user tracking: control hits, exposure tags and the device id.
 */
public interface IUserTrackProxy {
    void controlHit(String arg, Map<String, String> properties);

    void setExposureTag(View view, String arg1, String arg2, Map<String, String> properties);

    String getUtdid(Context context);
}
