// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the view shown while a
// page instance renders, and the hand-over to the rendered page.
package com.taobao.android.weex_framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface ISplashView {
    View createSplashView(Context context, Bundle bundle);

    void transitionToFlutter(Runnable runnable);
}
