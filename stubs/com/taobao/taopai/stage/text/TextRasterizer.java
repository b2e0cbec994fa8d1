/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.stage.text;

import android.graphics.Bitmap;

public class TextRasterizer {
    public Bitmap getTextLine(Bitmap arg0, Object arg1, Object arg2, Object arg3) {
        return null;
    }
}
