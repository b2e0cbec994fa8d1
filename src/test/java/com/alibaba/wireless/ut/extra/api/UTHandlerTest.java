package com.alibaba.wireless.ut.extra.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.windvane.AliWvJSNativeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tracking handler answers a page's call: the camel-case page name of a link, and success for
 * calls it does not know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UTHandlerTest {

    @Test
    public void answersThePageNameOfALink() {
        AliWvJSNativeResult result = new UTHandler().handler(null, "getCamelCaseUrl",
                "https://m.example.com/order-list.html?id=1");

        assertEquals("MExampleComOrderListHtml", result.data.get("pn"));
        assertTrue(result.success);
        assertTrue(new UTHandler().handler(null, "noSuchEvent", null).success);
    }
}
