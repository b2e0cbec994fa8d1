package com.taobao.taopai.business.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.parser.ParserConfig;

import com.taobao.tixel.api.android.camera.CameraClient;

/**
 * Entry of the session layer: a page asks for a bootstrap, which creates its session client and
 * the players, thumbnailers and exporters that work on the session's project.
 */
public class Sessions {

    /** A parser configuration of its own for reading a project's JSON; callers add their resolvers. */
    public static ParserConfig newParserConfig() {
        return new ParserConfig();
    }

    public static SessionBootstrap bootstrap(Activity activity, Bundle savedInstanceState) {
        return new SessionBootstrap(activity, activity.getIntent(), savedInstanceState);
    }

    public static SessionBootstrap bootstrap(Context context, Intent intent, Bundle savedInstanceState) {
        return new SessionBootstrap(context, intent, savedInstanceState);
    }

    /**
     * A camera client reporting to the callback; useCamera1 asks for the old camera API (the device
     * decides which it offers).
     */
    public static CameraClient newCameraClient(Context context, CameraClient.Callback callback, boolean useCamera1) {
        return new CameraClient(context, callback);
    }
}
