/*
 * Checks the result codes of LrcContentService.init: -1 before LrcContext has a context, and -2
 * once it has one but the native plugins are absent. Even then, detection returns null, and the
 * config's live id (as the string 42) and its extras reach the shared common extras.
 */
package com.alibaba.security.lrc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.security.lrc.service.build.LrcCoreManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live content check is set up per live room; without its native plugins nothing is detected
 * and the room's extras still go with uploads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LrcContentServiceTest {

    @After
    public void tearDown() {
        // Clears the static state set by init so it does not carry into the next test.
        LrcContentService.release();
    }

    @Test
    public void checksNeedContextAndNativePlugins() {
        LrcContentService.Config config = new LrcContentService.Config.Builder()
                .setLiveId(42L).setExtras(Collections.singletonMap("scene", "anchor")).build();
        // No context has been given yet, so init fails with -1.
        assertEquals(-1, LrcContentService.init(config));

        LrcContext.init(RuntimeEnvironment.getApplication());
        assertEquals(-2, LrcContentService.init(config));
        assertNull(LrcContentService.detectWithAudio(new byte[8], 8, 1L));
        assertEquals("42", LrcCoreManager.getInstance().getCommonExtras().get("liveId"));
        assertEquals("anchor", LrcCoreManager.getInstance().getCommonExtras().get("scene"));
    }
}
