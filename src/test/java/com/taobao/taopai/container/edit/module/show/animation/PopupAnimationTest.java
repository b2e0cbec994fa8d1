/*
 * Samples PopupAnimation on a view 400 high and reads the vertical translation at given points of
 * its duration. The open animation moves up from below, and the close animation moves down.
 */
package com.taobao.taopai.container.edit.module.show.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupAnimationTest {

    /**
     * The view is 300 wide and 400 high in an 800-high parent. With a linear interpolator and a
     * start time of 0, the translation at a given fraction of the duration is read from the
     * transformation matrix's MTRANS_Y entry.
     */
    private static float translationYAt(ViewPropertyAnimation animation, float time) {
        animation.initialize(300, 400, 300, 800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation((long) (time * animation.getDuration()), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[android.graphics.Matrix.MTRANS_Y];
    }

    @Test
    public void opensUpFromBelowAndClosesDownByTheViewsHeight() {
        // A quarter of the way in, opening is at 400 × (1 − 0.25) = 300 and closing is at 400 ×
        // 0.25 = 100; opening ends at 0.
        assertEquals(300f, translationYAt(new PopupAnimation(300L), 0.25f), 0.01f);
        assertEquals(0f, translationYAt(new PopupAnimation(300L), 1f), 0.01f);
        assertEquals(100f, translationYAt(PopupAnimation.createCloseAnimation(300L), 0.25f), 0.01f);
        assertEquals(300L, new PopupAnimation(300L).getDuration());
    }
}
