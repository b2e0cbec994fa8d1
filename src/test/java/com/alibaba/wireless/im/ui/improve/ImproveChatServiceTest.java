package com.alibaba.wireless.im.ui.improve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.im.ui.improve.img.CheckImageServiceEmpty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The abuse check's masking of flagged ranges, and a check reaching a service that only names it process. */
@RunWith(RobolectricTestRunner.class)
public class ImproveChatServiceTest {

    @Test
    public void flaggedRangesAreMaskedAndBadRangesSkipped() {
        ImproveChatService service = ImproveChatServiceByMNN.getInstance();
        assertEquals("a**def", service.improve("abcdef", "1:3"));
        assertEquals("a**d*f", service.improve("abcdef", "1:3,4:5,x:2,5:9,3:3"));
        assertEquals("abcdef", service.improve("abcdef", "None"));
    }

    @Test
    public void longOrRepeatedFlaggedTextIsMaskedWhereFlagged() {
        ImproveChatService service = ImproveChatServiceByMNN.getInstance();
        assertEquals("ab ab **", service.improve("ab ab ab", "6:8"));
        String stars = new String(new char[60]).replace('\0', '*');
        assertEquals(stars, service.improve(stars.replace('*', 'x'), "0:60"));
    }

    @Test
    public void checkOfAProcessOnlyServiceRunsItsProcess() {
        final boolean[] answered = {false};
        new CheckImageServiceEmpty().check("/sdcard/a.jpg", new ImproveChatService.Callback() {
            @Override
            public void onSuccess(Map<String, Object> value) {
                assertNull(value);
                answered[0] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(answered[0]);
    }
}
