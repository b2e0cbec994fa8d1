/*
 * Looks up a string resource named build_id in the application package and caches it in a static
 * field. When the resource is missing, getIdentifier returns 0 and the method returns null, which
 * is not cached, so the lookup repeats on every call.
 */
package com.alibaba.wireless.depdog;

import android.content.Context;
import android.util.Log;

public class EnvUtil {

    private static String buildTaskId;

    public static String getBuildTaskId(Context context) {

        if (buildTaskId == null) {
            buildTaskId = readBuildId(context);
        }

        return buildTaskId;
    }

    private static String readBuildId(Context context) {
        int buildIdResId = context.getResources().getIdentifier("build_id", "string",
                context.getApplicationContext().getPackageName());
        if (buildIdResId > 0) {
            return context.getResources().getString(buildIdResId);
        } else {
            Log.e("EnvironmentUtil", "can not find valid build_id");
            return null;
        }
    }

    private EnvUtil() {

    }
}
