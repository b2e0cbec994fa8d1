package com.taobao.taopai.business.util;

import android.app.Activity;

public class PermissionUtil {
    public static void checkTaoPaiVideoPermissions(Activity arg0) {
    }

    public static void checkTaoPaiPicPermissions(Activity arg0) {
    }
}
