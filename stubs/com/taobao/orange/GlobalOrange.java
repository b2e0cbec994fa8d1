// Stand-in for the remote-config SDK's globals: the app context it was set up with (OrangeConfig.init).
package com.taobao.orange;

import android.content.Context;

public class GlobalOrange {

    public static volatile Context context;
}
