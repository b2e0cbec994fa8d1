/*
 * Registers RFQService with two implementation class names and checks that ServiceManager.get
 * returns a NullRfqService. A repeat get must return the same object, and an interface that was
 * never registered must give null. It ends by asking the member helper whether anyone is signed
 * in.
 */
package com.alibaba.wireless.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.seller.rfq.NullRfqService;
import com.alibaba.wireless.seller.rfq.RFQService;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceManagerTest {

    /**
     * Declared only so that get has a Service type with no registration.
     */
    interface UnregisteredService extends Service {
    }

    @Test
    public void getCreatesTheFirstPresentImplementationOnceAndKeepsIt() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Two candidate names in order. The test expects the first to be skipped, leaving
        // NullRfqService as the one created.
        ServiceManager.register(RFQService.class, "com.alibaba.wireless.seller.rfq.MissingRfqService",
                NullRfqService.class.getName());

        RFQService service = ServiceManager.get(RFQService.class);
        assertTrue(service instanceof NullRfqService);
        // The same instance on a second get shows the service is kept rather than created again.
        assertSame(service, ServiceManager.get(RFQService.class));
        assertNull(ServiceManager.get(UnregisteredService.class));
        // Nobody has signed in: the member service answers so.
        assertFalse(AliMemberHelper.getService().isLogin());
    }
}
