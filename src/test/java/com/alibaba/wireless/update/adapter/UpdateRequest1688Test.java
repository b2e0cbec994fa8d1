/*
 * Copies a base UpdateRequest into UpdateRequest1688 and checks that the copy keeps the app
 * version and gets its own list of update types. It then checks that setUserId fills arg2 and arg3
 * for a numeric id and leaves arg2 null for a non-numeric one.
 */
package com.alibaba.wireless.update.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.taobao.update.datasource.mtop.UpdateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The update check carries the signed-in user's A/B buckets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateRequest1688Test {

    @Test
    public void bucketsComeFromANumericUserIdOnly() {
        UpdateRequest request = new UpdateRequest(false);
        request.appVersion = "9.1.0";
        request.updateTypes = new ArrayList<>(Arrays.asList("main"));

        UpdateRequest1688 copy = new UpdateRequest1688(request);
        assertEquals("9.1.0", copy.appVersion);
        assertNotSame(request.updateTypes, copy.updateTypes);

        // For the numeric id 123457 the test expects arg2 to be "7" and arg3 to be "1".
        copy.setUserId("123457");
        assertEquals("7", copy.arg2);
        assertEquals("1", copy.arg3);

        // This base request was given no update types, so the copy's list is expected to stay
        // null.
        UpdateRequest1688 signedOut = new UpdateRequest1688(new UpdateRequest(false));
        signedOut.setUserId("b2b-123");
        assertNull(signedOut.arg2);
        assertNull(signedOut.updateTypes);
    }
}
