// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the application the
// engine runs in.
package com.taobao.android.weex_framework;

import android.app.Application;

public class MUSEnvironment {
    public static Application sApp;
}
