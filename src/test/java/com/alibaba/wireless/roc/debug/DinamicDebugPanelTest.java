/*
 * Stores a protocol JSON with templateId t-42 in the ContainerCache named by
 * DinamicDebugInfoActivity's key. The test opens the panel for that template, taps the protocol
 * entry and opens the activity the tap started. Robolectric records the started intent instead of
 * launching it, so the test resolves it through the package manager and builds the info activity
 * from it by hand.
 */
package com.alibaba.wireless.roc.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The debug panel opens the protocol screen by its action, which shows the cached protocol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DinamicDebugPanelTest {

    @Test
    public void panelOpensTheCachedProtocol() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The protocol is cached before the screens open, so the info screen can find it.
        new ContainerCache(DinamicDebugInfoActivity.KEY_DINAMIC_DEBUG_INFO)
                .put(DinamicDebugInfoActivity.KEY_DINAMIC_PROTOCOL, "{\"templateId\":\"t-42\"}");

        Intent open = new Intent(app, DinamicDebugPenalActivity.class).putExtra(DinamicDebugPenalActivity.KEY_TEMPLATE_ID, "t-42");
        DinamicDebugPenalActivity panel = Robolectric.buildActivity(DinamicDebugPenalActivity.class, open).setup().get();
        // The panel shows the template id from its intent extra.
        assertEquals("t-42", ((TextView) panel.findViewById(R.id.template_id)).getText().toString());

        panel.findViewById(R.id.protocol_tv).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent may name only an action, so it is resolved the way the system would
        // to learn its target class.
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull(target);
        assertEquals(DinamicDebugInfoActivity.class.getName(), target.activityInfo.name);

        // Built with the very intent the tap started, so it reads what the panel passed on.
        DinamicDebugInfoActivity info = Robolectric.buildActivity(DinamicDebugInfoActivity.class, started).setup().get();
        String content = ((TextView) info.findViewById(R.id.content)).getText().toString();
        // The content is passed as the failure message, so a failing run prints what was shown.
        assertTrue(content, content.contains("t-42"));
    }
}
