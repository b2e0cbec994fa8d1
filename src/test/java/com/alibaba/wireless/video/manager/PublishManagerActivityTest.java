/*
 * Opens the publish manager activity against backend answers written as JSON files into a
 * temporary folder. It then checks the statistics header, the intro header shown without
 * statistics, the offer and video lists, and the picker launch from an offer row. Each test writes
 * its files before open(), because the activity sends its requests while it is being set up. The
 * second test writes none and expects the intro header.
 */
package com.alibaba.wireless.video.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.shortvideo.R;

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

/** The publish manager screen shows the seller's short-video statistics when the backend has them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishManagerActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Answers are looked up in this folder by file name. The property is cleared in tearDown
        // so later tests do not read this folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    private PublishManagerActivity open() throws Exception {
        PublishManagerActivity activity = Robolectric.buildActivity(PublishManagerActivity.class).setup().get();
        // Answers can arrive after setup returns. The loop therefore sleeps and drains the main
        // looper 50 times, about one second in all, so that responses and their UI updates can
        // run; it never exits early.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsStatisticsFromTheBackend() throws Exception {
        // The file name is the API name in lower case, then an underscore and the version:
        // statisticsData with version 1.0 becomes statisticsdata_1.0.json. The flag and the two
        // amounts in the data feed the header that is asserted below.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.origin.shortvideo.statisticsdata_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.origin.shortvideo.statisticsData\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"showStatisticsData\":true,\"watchAmount\":\"1200\",\"addShoppingCartAmount\":\"35\",\"timeDesc\":\"last 7 days\"}}")
                        .getBytes(StandardCharsets.UTF_8));
        PublishManagerActivity activity = open();
        assertEquals("1200", ((TextView) activity.findViewById(R.id.watch_num)).getText().toString());
        assertEquals("35", ((TextView) activity.findViewById(R.id.guide_num)).getText().toString());
        // A true showStatisticsData is expected to make the second header layout visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_lay2).getVisibility());
    }

    @Test
    public void withoutStatisticsShowsTheIntroHeader() throws Exception {
        // No answer file exists here, so the statistics request gets no data and the first,
        // introductory header is expected instead.
        PublishManagerActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_lay1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_lay2).getVisibility());
    }

    /**
     * Writes one answer body under the given file name; calling it twice with the same name
     * replaces the earlier answer.
     */
    private void answer(String file, String body) throws Exception {
        Files.write(new File(responses.getRoot(), file).toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void tabsListOffersAndVideosAndAnOfferOpensThePicker() throws Exception {
        // One entry in the recommended offer list is expected to give the offer adapter exactly
        // one row.
        answer("mtop.alibaba.wireless.origin.shortvideo.recommend.offerlist_1.0.json",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"totalNum\":1,\"list\":[{\"offerId\":\"6001\",\"offerTitle\":\"T恤\",\"price\":\"19.90\"}]}}");
        // Two managed videos in different states, 3 and 2, are both expected to be listed, giving
        // two rows.
        answer("mtop.alibaba.wireless.origin.shortvideo.manage.list_1.0.json",
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"totalNum\":2,\"list\":[{\"shortVideoId\":1,\"shortVideoState\":3},{\"shortVideoId\":2,\"shortVideoState\":2}]}}");
        PublishManagerActivity activity = open();
        RecyclerView offers = activity.findViewById(R.id.publish_offer_list);
        RecyclerView videos = activity.findViewById(R.id.manager_list);
        assertEquals(1, offers.getAdapter().getItemCount());
        assertEquals(2, videos.getAdapter().getItemCount());

        // findViewByPosition returns the row only if it has already been laid out. Clicking its
        // upload button is expected to start another activity.
        offers.getLayoutManager().findViewByPosition(0).findViewById(R.id.offer_upload).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
