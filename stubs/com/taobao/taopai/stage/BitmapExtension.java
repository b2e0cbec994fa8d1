/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class BitmapExtension {
    public void setBitmap(Bitmap arg0, int arg1, Rect arg2, float arg3) {
    }
}
