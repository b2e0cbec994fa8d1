/*
 * Runs AsstArtcLiveActivity twice under AliPanguApplication. The first run serves the feed detail
 * from a JSON file named after the mtop API, in a temporary folder that the mtop.mock.dir property
 * points to. It signs a helper account in through the login SDK, waits for the frame container,
 * lays the window out at 720 by 1280 and checks where the top and bottom bars sit. The second run
 * makes the device report only an x86_64 ABI and checks that the activity finishes itself during
 * setup.
 */
package com.alibaba.wireless.anchor.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.compact.AliPanguApplication;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The assistant's room, opened as the workbench row opens it (host and live ids), shows the live's
 * detail in its frames: the top bar at the top and the bottom bar pinned to the bottom of the frame
 * container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AliPanguApplication.class)
public class AsstArtcLiveActivityTest {

    /**
     * Holds the response files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared to keep later tests from reading this
        // folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void roomLaysOutItsFrames() throws Exception {
        AliPanguApplication app = (AliPanguApplication) RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The reply marks the call as a success and returns a live whose feed id and live id are
        // both 77, matching the liveId extra passed below.
        Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0_getFeedDetail.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true,\"model\":{\"feedId\":\"77\",\"liveId\":\"77\",\"status\":2,\"streamStatus\":1}}}").getBytes(StandardCharsets.UTF_8));
        Login.init(app, "ttid", "1.0", LoginEnvType.DEV, null);
        // The room is opened by a signed-in helper, so sign-in happens before the activity is
        // built.
        LoginController.getInstance().loginWithPassword(app, "helper01", "secret");
        Intent intent = new Intent(app, AsstArtcLiveActivity.class).putExtra("hostId", "5").putExtra("liveId", "77");
        AsstArtcLiveActivity activity = Robolectric.buildActivity(AsstArtcLiveActivity.class, intent).setup().get();
        // The frame container may appear only after asynchronous loading, so each round idles the
        // main looper and waits 100 ms, for up to 50 rounds (about 5 s).
        for (int i = 0; i < 50 && activity.findViewById(R.id.live_frame_container) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View root = activity.getWindow().getDecorView();
        // An explicit measure and layout at exactly 720 by 1280 gives fixed sizes from which
        // positions can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);

        ViewGroup frames = activity.findViewById(R.id.live_frame_container);
        assertNotNull(frames);
        // The room number's parent is the top bar, and its top must be 0.
        assertEquals(0, ((View) activity.findViewById(R.id.taolive_room_num).getParent()).getTop());
        View bottomBar = (View) activity.findViewById(R.id.product_lay).getParent();
        // The bottom bar's bottom edge must equal the frame container's height.
        assertEquals(frames.getHeight(), bottomBar.getBottom());
    }

    @Test
    public void closesOnAPhoneWithoutArmLibraries() {
        AliPanguApplication app = (AliPanguApplication) RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // SUPPORTED_ABIS is a static field, so its old value is saved here and restored in finally
        // for other tests.
        String[] abis = Build.SUPPORTED_ABIS;
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
        try {
            Intent intent = new Intent(app, AsstArtcLiveActivity.class).putExtra("hostId", "5").putExtra("liveId", "77");
            ActivityController<AsstArtcLiveActivity> room = Robolectric.buildActivity(AsstArtcLiveActivity.class, intent).setup();
            // The activity must already be finishing when setup returns.
            assertTrue(room.get().isFinishing());
            // Driving the rest of the lifecycle checks that a room which quit during create can be
            // torn down without throwing.
            room.pause().stop().destroy();
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        }
    }
}
