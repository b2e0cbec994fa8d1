package com.taobao.taopai.business.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the session layer: a page asks for a bootstrap, which creates its session client and
 * the players, thumbnailers and exporters that work on the session's project.
 */
public class Sessions {

    public static SessionBootstrap bootstrap(Activity activity, Bundle savedInstanceState) {
        return new SessionBootstrap(activity, activity.getIntent(), savedInstanceState);
    }

    public static SessionBootstrap bootstrap(Context context, Intent intent, Bundle savedInstanceState) {
        return new SessionBootstrap(context, intent, savedInstanceState);
    }
}
