/*
 * Checks that TaopaiParams.from reads settings from a link's query, and that it falls back to
 * defaults for a link with no hierarchical part.
 */
package com.taobao.taopai.business.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaopaiParamsTest {

    @Test
    public void theLinksSettingsReachTheFlagsKeptPrivate() {
        // music_off=1, default_lens_facing=1 and biz_scene=template are read into the flag, the
        // lens facing and bizScene.
        TaopaiParams params = TaopaiParams.from(Uri.parse(
                "http://h5.m.taobao.com/taopai/record.html?music_off=1&default_lens_facing=1&biz_scene=template"));

        assertTrue(params.isMusicOff());
        assertEquals(1, params.getDefaultLensFacing());
        assertEquals("template", params.bizScene);
    }

    @Test
    public void anOpaqueLinkGivesTheDefaults() {
        // A mailto link is opaque, and Android's Uri does not support query lookups on it, yet
        // from must still return params.
        TaopaiParams params = TaopaiParams.from(Uri.parse("mailto:seller@example.com"));

        assertEquals("mailto:seller@example.com", params.uri);
        // The link is kept as given, and the aspect ratio keeps its default of -1.
        assertEquals(-1, params.defaultAspectRatio);
    }
}
