package com.alibaba.openid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.alibaba.openid.oppo.OppoOpenIDSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The vendor id SDK refuses calls before its start; on a phone without the vendor's id service the
 * supplier answers no id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OppoDeviceIdSupplierTest {

    @Test
    public void noServiceGivesNoId() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(RuntimeException.class, () -> OppoOpenIDSDK.getOAID(app));

        OppoDeviceIdSupplier supplier = new OppoDeviceIdSupplier(app);

        assertFalse(OppoOpenIDSDK.isSupported());
        assertNull(supplier.getOAID(app));
    }
}
