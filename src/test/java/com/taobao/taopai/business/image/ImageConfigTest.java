/*
 * Calls ImageConfig.Config with params whose photoMin is 1 and a count of 9, then reads the result
 * through the process-wide Pissarro instance. Config must therefore install its config there, and
 * the count passed in must win.
 */
package com.taobao.taopai.business.image;

import static org.junit.Assert.assertEquals;

import com.taobao.taopai.business.common.model.TaopaiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image picker's config takes the page's count limit over the parameters'. */
@RunWith(RobolectricTestRunner.class)
public class ImageConfigTest {

    @Test
    public void maxCountOfTheCallerIsInstalled() {
        TaopaiParams params = new TaopaiParams();
        params.photoMin = 1;
        ImageConfig.Config(params, 9);
        assertEquals(9, Pissarro.instance().getConfig().getMaxSelectCount());
    }
}
