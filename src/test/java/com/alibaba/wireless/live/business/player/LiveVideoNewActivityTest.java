/*
 * Opens LiveVideoNewActivity with Robolectric from an intent built on its ACTION, answering the
 * room detail from a JSON file in a temporary folder named by mtop.mock.dir. setUp writes a
 * session id and user id into the login4android_session preferences so the screen opens for a
 * signed-in viewer. The first test follows the link into LiveArgsProvider, then the registered
 * chat component, then the stream address handed to the player's VideoView; the second checks that
 * a link with an encoded percent sign still yields its parameters. tearDown clears the property
 * and destroys the shared LiveDataManager so room data does not carry into the next test.
 */
package com.alibaba.wireless.live.business.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.wireless.live.business.player.core.LiveArgsProvider;
import com.alibaba.wireless.live.business.player.fragment.LiveVideoFragment;
import com.alibaba.wireless.livecore.component.ChatComponent;
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.roc.register.ComponentRegister;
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
 * The viewer's room screen opens from its action (as the video feed starts it) for a signed-in
 * viewer: it reads the room from the link, registers the room components and shows the room
 * with the live stream of the room detail it asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveVideoNewActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // commit writes synchronously, so the session is stored before the activity is built.
        app.getSharedPreferences("login4android_session", Context.MODE_PRIVATE).edit()
            .putString("sid", "sid-1").putString("userId", "viewer-1").commit();
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        LiveDataManager.getInstance().destroy();
    }

    @Test
    public void opensTheRoomOfTheLinkAndPlaysTheStreamOfItsDetail() throws Exception {
        // The stream address asserted at the end is the flvLiveUrl of this answer.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.audience.feeddetail_1.0.json").toPath(),
            ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"feedId\":\"f1\",\"status\":2,"
                + "\"flvLiveUrl\":\"https://stream.example/live/f1.flv\"}}").getBytes(StandardCharsets.UTF_8));
        // userId u2 and offerId o3 come from the link, feedId f1 from its own extra; all three are
        // expected in LiveArgsProvider.
        Intent intent = new Intent(LiveVideoNewActivity.ACTION)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName())
            .putExtra("nav_url", "https://live.example/room?userId=u2&offerId=o3")
            .putExtra("feedId", "f1");
        // Resolving through the package manager checks that the manifest registers this activity
        // for ACTION in the app's package.
        assertEquals(LiveVideoNewActivity.class.getName(), RuntimeEnvironment.getApplication()
            .getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        LiveVideoNewActivity activity = Robolectric.buildActivity(LiveVideoNewActivity.class, intent).setup().get();

        assertEquals("f1", LiveArgsProvider.instance.getFeedId());
        assertEquals("u2", LiveArgsProvider.instance.getUserId());
        assertEquals("o3", LiveArgsProvider.instance.getOfferId());
        // Opening the room registers its components, so the chat key resolves to a ChatComponent.
        assertTrue(ComponentRegister.get("amlive_liveroom_chat") instanceof ChatComponent);
        LiveVideoFragment room = (LiveVideoFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.live_fragment_container);
        ViewGroup player = room.getView().findViewById(R.id.taolive_video_player_layout);
        // The VideoView is expected as the first child of the player layout.
        VideoView video = (VideoView) player.getChildAt(0);
        // The path is set only once the detail answer arrives, so this polls for up to 100 rounds
        // of 100 ms, about 10 seconds.
        for (int i = 0; i < 100 && shadowOf(video).getVideoPath() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("https://stream.example/live/f1.flv", shadowOf(video).getVideoPath());
    }

    @Test
    public void opensARoomWhoseLinkCarriesAPercentSign() {
        Intent intent = new Intent(LiveVideoNewActivity.ACTION)
            .putExtra("nav_url", "https://live.example/room?feedId=f5&userId=u5&title=50%25off");

        // No detail answer is written, so only the reading of the link is checked.
        Robolectric.buildActivity(LiveVideoNewActivity.class, intent).setup();

        assertEquals("u5", LiveArgsProvider.instance.getUserId());
    }
}
