// Stand-in for the Dinamic (v2) renderer's entry: the renderer itself is not rebuilt; a change of the
// window size is logged, as the DinamicX stand-in does.
package com.taobao.android.dinamic;

import android.util.Log;

public class Dinamic {

    /** The screen size changed; sizes measured in screen units are taken afresh. */
    public static void processWindowChanged(boolean changed) {
        Log.i("Dinamic", "window changed " + changed);
    }
}
