/*
 * Starts LiveAttentionActivity with a canned layout answer stored in a temporary folder. It then
 * waits for the fragment in rl_container to fill its list and clicks the close view. The answer
 * file is written, and mtop.mock.dir pointed at its folder, before the activity is built.
 */
package com.alibaba.wireless.live.business.list.cybert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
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
 * The followed-lives screen asks for its scene's layout and shows its list in the container, and
 * closes from its back button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAttentionActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared after each test because a system property outlives the test that set it.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showsTheFollowedLivesListAndClosesFromBack() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The answer holds one component, which is why one list item is expected below.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageId\":\"1118373\",\"components\":[{\"componentType\":"
                        + "\"live_follow_card\",\"renderType\":\"dinamic\",\"version\":\"3\",\"templateUrl\":"
                        + "\"https://template.example/live_follow_card.zip\",\"data\":{\"title\":\"Spring live\"}}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        LiveAttentionActivity activity = Robolectric.buildActivity(LiveAttentionActivity.class).setup().get();

        // The fragment is found by its container id, so the activity must have added it during
        // setup().
        LivetFollowMorePageFragment page = (LivetFollowMorePageFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.rl_container);
        // Polls at most 50 times, idling the main looper and sleeping 50 ms each time, until the
        // list exists, has an adapter and holds an item. On timeout the loop just ends and the
        // assertions report the failure.
        for (int i = 0; i < 50 && (page.getRecyclerView() == null || page.getRecyclerView().getAdapter() == null
                || page.getRecyclerView().getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView list = page.getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.live_more_page_finish).performClick();
        // Clicking the close view finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
