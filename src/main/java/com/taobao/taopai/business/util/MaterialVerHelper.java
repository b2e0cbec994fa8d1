/*
 * Works out which material version number to use, returning a caller's default unless a remote
 * switch and a session flag both allow reading it from the session bootstrap.
 */
package com.taobao.taopai.business.util;

import android.app.Activity;
import android.content.Context;

import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.Sessions;
import com.taobao.taopai.logging.Log;

public class MaterialVerHelper {
    public static final int STICKER_VERSION_2 = 2;

    /**
     * This is a remote boolean switch, and it counts as on when the config has no value.
     */
    private static boolean isOpenMaiMaterial() {
        return OrangeUtil.getBooleanConfig("material_mai_open", true);
    }

    public static int getVer(Context context) {
        return getVer(context, 0);
    }

    /**
     * Returns defVal when the switch is off, the context is not an Activity, no bootstrap exists,
     * or race-renderer is false. The log line runs for any bootstrap found, even when defVal is
     * kept.
     */
    public static int getVer(Context context, int defVal) {
        if (!isOpenMaiMaterial()) {
            return defVal;
        }
        int ver = defVal;
        if (context instanceof Activity) {
            SessionBootstrap sessionBootstrap = Sessions.bootstrap(((Activity) context), null);
            if (sessionBootstrap != null) {
                boolean race = sessionBootstrap.getSessionConfig("compositor/race-renderer", false);
                if (race) {
                    ver = sessionBootstrap.getMaterialVersion();
                }
                Log.i("MaterialVer", "material ver =" + ver);
            }
        }
        return ver;
    }
}
