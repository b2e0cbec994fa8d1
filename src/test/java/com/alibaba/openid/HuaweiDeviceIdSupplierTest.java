package com.alibaba.openid;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The id service binds, but its connection never arrives: the supplier answers no id after its
 * wait instead of blocking the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuaweiDeviceIdSupplierTest {

    @Test
    public void serviceThatNeverConnectsGivesNoId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FutureTask<String> oaid = new FutureTask<>(() -> new HuaweiDeviceIdSupplier().getOAID(app));
        Thread worker = new Thread(oaid);
        worker.setDaemon(true);
        worker.start();

        assertNull(oaid.get(10, TimeUnit.SECONDS));
    }
}
