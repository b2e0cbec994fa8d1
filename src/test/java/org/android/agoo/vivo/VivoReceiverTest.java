/*
 * Checks that the manifest routes the receive action to VivoReceiver, after AssistManager is
 * initialised. It then checks that a broadcast with the command regId stores its regId under
 * push_token in the agoo_assist preferences.
 */
package org.android.agoo.vivo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.android.agoo.assist.AssistManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vivo push receiver, declared in the manifest, passes the registration id on as the push token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VivoReceiverTest {

    @Test
    public void registrationIdIsKeptAsThePushToken() {
        Application app = RuntimeEnvironment.getApplication();
        // AssistManager is initialised before the broadcast is sent, with null as its second
        // argument.
        AssistManager.init(app, null);
        Intent intent = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName());
        // The first receiver that matches the action in this package must be VivoReceiver.
        assertEquals(VivoReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        intent.putExtra("command", "regId").putExtra("regId", "vivo-123");
        app.sendBroadcast(intent);
        // Robolectric delivers broadcasts through the main looper, so the looper is idled before
        // the preference is read.
        shadowOf(Looper.getMainLooper()).idle();

        // A null default makes a missing token fail the check.
        assertEquals("vivo-123", app.getSharedPreferences("agoo_assist", Context.MODE_PRIVATE).getString("push_token", null));
    }
}
