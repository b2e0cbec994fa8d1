/*
 * Calls autoSize twice on a Robolectric activity with the width read from the designWidth
 * resource, while a registered callback records each configuration it is told of.
 */
package com.alibaba.wireless.autosize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Auto size scales a screen to the design width and tells the listeners; a screen already at that
 * width is left alone unless forced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliAutoSizeTest {

    @Test
    public void scalesToTheDesignWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Configuration> told = new ArrayList<>();
        // The callback only stores the configuration, so the list size counts notifications.
        AliAutoSize.AutoSizeCallback callback = (context, configuration) -> told.add(configuration);
        AliAutoSize.registerAutoSizeCallback(callback);
        try {
            int design = activity.getResources().getInteger(com.alibaba.wireless.seller.R.integer.designWidth);
            // The false flag means not forced; the first call adjusts the screen and reports true.
            assertTrue(AliAutoSize.autoSize(activity, design, false));
            assertEquals(design, activity.getResources().getConfiguration().screenWidthDp);
            assertEquals(1, told.size());

            // The width now equals the design width, so the unforced call returns false and the
            // callback is not told again.
            assertFalse(AliAutoSize.autoSize(activity, design, false));
            assertEquals(1, told.size());
        } finally {
            // Callbacks are registered statically, so removal sits in finally and runs even when
            // an assertion fails.
            AliAutoSize.unRegisterAutoSizeCallback(callback);
        }
    }
}
