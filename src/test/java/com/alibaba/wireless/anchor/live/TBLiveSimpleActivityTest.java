/*
 * Drives the simple push page under Robolectric with camera and microphone granted. A link whose
 * pushUrl query parameter holds a percent-encoded RTMP address opens the configuration panel, with
 * portrait preselected and the end button hidden. Tapping OK hides the panel, shows the start
 * button and adds one view to the root. Without a link, the page finishes during setup.
 */
package com.alibaba.wireless.anchor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The simple push page: it needs a push URL, shows the screen/rate choices, and OK starts the push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBLiveSimpleActivityTest {

    /**
     * Granted before each test so the page has camera and microphone permission when setup runs;
     * Bluetooth connect is not granted here.
     */
    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void pushUrlFromLinkShowsChoicesAndOkStartsThePush() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TBLiveSimpleActivity.class);
        intent.setData(Uri.parse("https://m.example/live/simple?pushUrl=rtmp%3A%2F%2Fpush.example%2Flive%2F1"));
        TBLiveSimpleActivity activity = Robolectric.buildActivity(TBLiveSimpleActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.config_layout).getVisibility());
        assertEquals(R.id.tb_live_simple_portrait_tv,
                ((RadioGroup) activity.findViewById(R.id.tb_live_simple_select_screen_tv)).getCheckedRadioButtonId());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_end).getVisibility());

        // Child count of the root before OK, so the check after it can show that exactly one view
        // was added.
        int children = ((android.view.ViewGroup) activity.findViewById(R.id.root)).getChildCount();
        activity.findViewById(R.id.tb_live_ok_bt).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.config_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_start).getVisibility());
        // the push preview went in behind the buttons
        assertEquals(children + 1, ((android.view.ViewGroup) activity.findViewById(R.id.root)).getChildCount());
    }

    @Test
    public void withoutPushUrlThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TBLiveSimpleActivity.class);
        // No data on the intent, so there is no pushUrl to read.
        TBLiveSimpleActivity activity = Robolectric.buildActivity(TBLiveSimpleActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
