/*
 * Runs the short-video bottom bar against a canned offer-box reply and then against the room's
 * more event. setUp points the mock-reply property at a fresh temporary folder and tearDown clears
 * it, so each test's replies come only from files that test writes. The test first waits for the
 * offer count from the reply. It then posts event 5038 on the shared event centre and reads the
 * most recent popup window.
 */
package com.alibaba.wireless.livecore.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The short video's bottom bar shows the offer count of its offer box, and the room's "more"
 * event opens its menu with the report entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomShortVideoFrameTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showsTheOfferCountAndTheMoreMenu() throws Exception {
        // Written before the frame is built, so the reply file exists by the time the frame asks
        // for it. offerCount is sent as the string "12".
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.audience.offerbox_1.0.json").toPath(),
            "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"offerCount\":\"12\"}}".getBytes(StandardCharsets.UTF_8));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        BottomShortVideoFrame frame = new BottomShortVideoFrame(activity, false, "9");
        frame.onCreateView(parent);
        TextView count = parent.findViewById(R.id.all_product_num_text);
        // Polls up to 150 times, 100 ms apart, for about 15 seconds at most. The main looper is
        // idled before each sleep so the reply can reach the text view; contentEquals compares the
        // CharSequence directly.
        for (int i = 0; i < 150 && !"12".contentEquals(count.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("12", count.getText().toString());

        // Type 5038 with a null payload is posted on the default centre, which the frame is
        // expected to answer by showing its menu.
        LiveEventCenter.getDefault().post(new InteractiveEvent<>(5038, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's shadow application records the popup windows that are shown, and the
        // latest one must be the frame's menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        ViewGroup rows = menu.getContentView().findViewById(R.id.widget_pop_menu_container);
        // The first row of the menu must be the report entry, 举报.
        assertEquals("举报", ((TextView) rows.getChildAt(0).findViewById(R.id.widget_pop_menu_item_name)).getText().toString());
        frame.onDestroy();
    }
}
