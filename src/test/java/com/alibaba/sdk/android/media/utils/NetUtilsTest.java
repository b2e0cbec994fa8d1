/*
 * Checks that NetUtils tracks connectivity: after init it reports a connection, and once the
 * shadowed ConnectivityManager has no active network and the connectivity broadcast is sent, it
 * reports none, with the state NET_NO.
 */
package com.alibaba.sdk.android.media.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The media SDK's network state follows the connectivity broadcast its receiver listens for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilsTest {

    @Test
    public void connectivityBroadcastUpdatesState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetUtils.init(app);
        assertTrue(NetUtils.isConnection());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, a lookup of the active network returns null.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The state may change off the main thread after the broadcast, so the check polls for up
        // to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && NetUtils.isConnection(); i++) {
            Thread.sleep(20);
        }
        assertFalse(NetUtils.isConnection());
        assertEquals(NetState.NET_NO, NetUtils.getNetState());
    }
}
