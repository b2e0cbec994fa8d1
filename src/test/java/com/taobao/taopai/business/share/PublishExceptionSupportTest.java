/*
 * An UploaderTaskException whose error field holds a TaskError with code "100" must map to the
 * network error string resource.
 */
package com.taobao.taopai.business.share;

import static org.junit.Assert.assertEquals;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.module.upload.UploaderTaskException;
import com.uploader.export.TaskError;

import org.junit.Test;

/** The message shown for a failed publish. */
public class PublishExceptionSupportTest {

    @Test
    public void anUploaderConnectionErrorGivesTheNetworkMessage() {
        // Both the message and the TaskError carry 100; the test does not show which one the
        // lookup reads.
        UploaderTaskException failure = new UploaderTaskException("100: no network");
        failure.error = new TaskError("100", "0", "no network");

        assertEquals(R.string.taopai_publish_error_network, PublishExceptionSupport.getExceptionMessage(failure));
    }
}
