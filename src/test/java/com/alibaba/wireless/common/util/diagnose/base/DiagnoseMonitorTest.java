package com.alibaba.wireless.common.util.diagnose.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A diagnose error carries the exception's type, message and stack; an exception without message
 * gives no error entry. The collected info has the system, runtime and log parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoseMonitorTest {

    @Test
    public void errorPropertiesAndInfo() {
        Properties error = DiagnoseMonitor.getErrorPro("load", new IllegalStateException("boom"));
        assertTrue(error.getProperty("error").startsWith("\tload\tjava.lang.IllegalStateException  boom\r\n\tat  "));

        assertTrue(DiagnoseMonitor.getErrorPro("load", new IllegalStateException()).isEmpty());

        assertEquals(3, DiagnoseMonitor.collectDiagnoseInfo().size());
    }
}
