/*
 * Checks that Template.hashCode ignores version and URL for native templates but not for dinamicx
 * ones, and that getKey gives "card_1_grid" for the arguments used here.
 */
package com.alibaba.wireless.cyber.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateTest {

    @Before
    public void setUp() {
        // Runs before each test so AppUtil has the Robolectric application when a Template is
        // built.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nativeTemplatesHashByTypeOnlyOtherTemplatesByVersionAndUrl() {
        // With no stored config the native flag is on: version and URL do not change a native hash.
        Template native1 = new Template("1", "native", "card", "https://a/1", "1", "grid", null, null);
        // Differs from native1 in the first, fourth and fifth arguments, yet its hash must be
        // equal.
        Template native2 = new Template("2", "native", "card", "https://a/2", "2", "grid", null, null);
        assertEquals(native1.hashCode(), native2.hashCode());

        Template dx1 = new Template("1", "dinamicx", "card", "https://a/1", "1", "grid", null, null);
        // Differs from dx1 only in the URL, and that alone must change the hash.
        Template dx2 = new Template("1", "dinamicx", "card", "https://b/page", "1", "grid", null, null);
        assertNotEquals(dx1.hashCode(), dx2.hashCode());
        assertEquals("card_1_grid", dx1.getKey());
    }
}
