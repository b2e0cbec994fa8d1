/*
 * Opens DistributeV2Activity for a feed link and checks what it does with the feed-forward
 * response. When a response file is present, it fills the share context and offers every picture
 * selected; when none is present, the screen is expected to finish. The open helper does the
 * waiting for both tests. It polls the share context's originData with plain sleeps, then sleeps
 * once more and idles the main looper, so that posted UI updates apply before the assertions.
 */
package com.alibaba.wireless.privatedomain.distributev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The distribution screen opened for a feed: it loads the feed's pictures and offers them all
 * selected on the material tab; with no pictures served it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributeV2ActivityTest {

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

    private DistributeV2Activity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistributeV2Activity.class);
        // The URL extra carries the feed id, the offer id and the feed type as query parameters.
        intent.putExtra("URL", "https://m.example/distribute.html?feedId=9&offerId=12&feedType=offer");
        ActivityController<DistributeV2Activity> controller = Robolectric.buildActivity(DistributeV2Activity.class, intent).setup();
        DistributeV2Activity activity = controller.get();
        // Up to 100 rounds of 50 ms, about five seconds; the loop ends early once originData is
        // set.
        for (int i = 0; i < 100 && activity.getShareContext().originData == null; i++) {
            Thread.sleep(50);
        }
        // The extra pause gives the work that follows originData time to post its UI changes,
        // which the idle below then runs.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void feedPicturesAreOfferedAllSelected() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.1688.private.domain.feed.forward_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Summer dress\",\"imgList\":"
                        + "[\"https://img.example/1.jpg\",\"https://img.example/2.jpg\"]}}").getBytes(StandardCharsets.UTF_8));
        DistributeV2Activity activity = open();

        assertEquals("Summer dress", activity.getShareContext().content);
        RecyclerView grid = activity.findViewById(R.id.mRecyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Both served URLs land in selectUrls, so every picture starts out selected.
        assertEquals(2, activity.getShareContext().selectUrls.size());
        assertEquals("转发素材到", ((TextView) activity.findViewById(R.id.channel_text)).getText().toString());
    }

    @Test
    public void withoutServedPicturesTheScreenCloses() throws Exception {
        // No response file is written in this test, so the feed request has nothing to return.
        assertTrue(open().isFinishing());
    }
}
