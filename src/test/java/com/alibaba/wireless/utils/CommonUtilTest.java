/*
 * Calls CommonUtil.getSpan with a text, an ordered map from agreement names to links, and a
 * colour, then reads back the AliUrlSpan objects on the result. Only the name that occurs in the
 * text gets a span, and that span covers exactly the name.
 */
package com.alibaba.wireless.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableString;

import com.alibaba.wireless.widget.view.AliUrlSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The agreement links of the sign-in pages: each agreement named in the text becomes a link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilTest {

    @Test
    public void agreementsInTheTextAreLinkedAndMissingOnesSkipped() {
        Map<String, String> items = new LinkedHashMap<>();
        // The absent name comes first in the LinkedHashMap, so it is tried before the present one
        // and must not prevent the later match.
        items.put("《missing》", "https://terms.example/missing");
        items.put("《terms》", "https://terms.example/terms");
        SpannableString span = CommonUtil.getSpan("I agree to 《terms》", items, "#FF6600");

        AliUrlSpan[] links = span.getSpans(0, span.length(), AliUrlSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://terms.example/terms", links[0].getURL());
        assertEquals(11, span.getSpanStart(links[0]));
        assertEquals(18, span.getSpanEnd(links[0]));
    }
}
