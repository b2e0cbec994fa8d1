// Stand-in for the Dinamic (v2) renderer's entry: the renderer itself is not rebuilt; a change of the
// window size is logged, as the DinamicX stand-in does, and bound data is kept on the view (its tag).
package com.taobao.android.dinamic;

import android.util.Log;
import android.view.View;

public class Dinamic {

    /** The screen size changed; sizes measured in screen units are taken afresh. */
    public static void processWindowChanged(boolean changed) {
        Log.i("Dinamic", "window changed " + changed);
    }

    /** Binds the data to a view made by DViewGenerator: the stand-in keeps it as the view's tag. */
    public static void bindData(View view, Object data, Object dinamicContext) {
        view.setTag(data);
    }
}
