/*
 * Gets the floating view from FloatViewFactory, clicks it and checks that the application recorded
 * a start of VideoChatActivity.
 */
package com.alibaba.wireless.imvideo.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.imvideo.view.VideoChatActivity;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap on the call's floating window brings the full-screen call back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatViewFactoryTest {

    @Test
    public void aTapOnTheFloatingWindowReturnsToTheCall() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The click alone must start the call page; no activity is running in this test.
        new FloatViewFactory().getFloatView(false).performClick();

        // The start goes through the application context, so it is the application's shadow that
        // records it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());
    }
}
