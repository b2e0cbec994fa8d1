/*
 * Holds a composite bitmap, read through getCompositeBitmap, beside an empty MosaicSegment class.
 */
package com.taobao.taopai.business.image.edit.view.feature.impl;

import android.graphics.Bitmap;

public class MosaicFeature {
    private Bitmap compositeBitmap;

    public Bitmap getCompositeBitmap() {
        return compositeBitmap;
    }

    public static class MosaicSegment {
    }
}
