/*
 * Writes a value through SharedPreferencesHelper and reads it back twice: once straight from the
 * preferences file named taolive, and once through the helper. A change of file name or key on
 * either side fails the test.
 */
package com.alibaba.wireless.anchor.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesHelperTest {

    @Test
    public void storedValueIsReadBackFromTheLiveFile() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setString(app, SharedPreferencesHelper.KEY_ANCHOR_BOTTOM_TABS_INFO, "tabs");
        // Mode 0 is Context.MODE_PRIVATE.
        assertEquals("tabs", app.getSharedPreferences("taolive", 0)
                .getString(SharedPreferencesHelper.KEY_ANCHOR_BOTTOM_TABS_INFO, null));
        assertEquals("tabs", SharedPreferencesHelper.getString(app, SharedPreferencesHelper.KEY_ANCHOR_BOTTOM_TABS_INFO));
    }
}
