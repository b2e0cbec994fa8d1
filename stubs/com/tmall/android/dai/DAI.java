// Stand-in for the AI runtime's entry: only its configuration is built here; no model runs in this build.
package com.tmall.android.dai;

import android.content.Context;

public class DAI {

    public static DAIConfiguration.Builder newConfigurationBuilder(Context context) {
        return new DAIConfiguration.Builder(context);
    }
}
