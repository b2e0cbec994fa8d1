// Stand-in for the Weex renderer (com.taobao.weex): the application the engine runs in.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
    public static Application sApplication;
}
