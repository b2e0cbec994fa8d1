// Stand-in for the image loader's bitmap processor: turns the decoded bitmap into the one shown.
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public interface BitmapProcessor {

    Bitmap process(String url, BitmapSupplier supplier, Bitmap source);

    String getId();

    interface BitmapSupplier {
        /** A bitmap of the size and config to draw into. */
        Bitmap get(int width, int height, Bitmap.Config config);
    }
}
