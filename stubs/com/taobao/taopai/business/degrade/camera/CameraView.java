/* Stand-in for the camera device behind the degraded recorder's preview: no camera is opened, so a
   focus request ends at once without focusing. */
package com.taobao.taopai.business.degrade.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The degraded recorder's camera preview.
 */
public class CameraView extends FrameLayout implements CameraViewImpl {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Focuses on the point given as fractions (0..1) of the view, weight being the focus area's. */
    public void autoFocus(float x, float y, float weight, FocusCallback callback) {
        callback.onAutoFocus(false);
    }
}
