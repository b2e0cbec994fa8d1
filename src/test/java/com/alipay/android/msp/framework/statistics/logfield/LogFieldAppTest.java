/*
 * Parses two query strings with LogFieldApp.analysis and checks the comma-separated text that
 * format builds: the first field is the package name, and the tail carries the partner's name and
 * version only when bizcontext holds JSON.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cashier's app log field: the hosting app, and the partner app named in the bizcontext. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogFieldAppTest {

    @Test
    public void thePartnerAppComesFromTheBizContext() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        String withPartner = LogFieldApp.analysis("a=1&bizcontext={\"an\":\"com.partner\",\"av\":\"2.0\"}").format();
        String without = LogFieldApp.analysis("bizcontext=notjson").format();

        assertEquals(app, withPartner.split(",")[0]);
        // indexOf finds the first ",-," and +1 drops its leading comma, so the tail starts at the
        // first lone "-" field; with a partner it reads "-,com.partner|2.0,-", name and version
        // joined by a bar.
        assertEquals("-,com.partner|2.0,-", withPartner.substring(withPartner.indexOf(",-,") + 1));
        assertEquals("-,-,-", without.substring(without.indexOf(",-,") + 1));
    }
}
