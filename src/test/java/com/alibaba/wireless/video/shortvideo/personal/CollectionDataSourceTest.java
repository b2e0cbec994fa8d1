/*
 * Drives the collection data source through its component request, with answers written as a JSON
 * file and each callback recorded in answers. The first test pages down, then up, and checks list
 * order, the title and both end flags, and then checks that no further requests follow. The second
 * test has no answer file and expects a failure with an empty list.
 */
package com.alibaba.wireless.video.shortvideo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.ShortVideoConstant;
import com.alibaba.wireless.video.base.ValueSpace;
import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.personal.data.CollectionDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A collection's videos paged down and up from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionDataSourceTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Shared by load and both tests: load compares its size before and after a call to tell
     * whether a callback has arrived.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes the single answer file used for every request, so each call replaces the previous
     * answer. The offsets are written as strings.
     */
    private void answer(String name, String offset, String preOffset, String... feedIds) throws Exception {
        StringBuilder list = new StringBuilder();
        for (String id : feedIds) {
            // A comma goes only between items: ids c and d give {"feedId":"c"},{"feedId":"d"}.
            list.append(list.length() == 0 ? "" : ",").append("{\"feedId\":\"").append(id).append("\"}");
        }
        String body = "{\"api\":\"mtop.taobao.widgetService.getJsonComponent\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                + "\"data\":{\"name\":\"" + name + "\",\"offset\":\"" + offset + "\",\"preOffset\":\"" + preOffset
                + "\",\"list\":[" + list + "]}}";
        Files.write(new File(responses.getRoot(), "mtop.taobao.widgetservice.getjsoncomponent_1.0.json").toPath(),
                body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Requests one page, then waits up to 100 rounds of 20 ms for answers to grow. If no request
     * is sent, as at a reached end, it simply times out after about two seconds.
     */
    private void load(CollectionDataSource source, CollectionDataSource.Direction direction) throws Exception {
        int before = answers.size();
        source.getVideoList(direction);
        for (int i = 0; i < 100 && answers.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> feedIds(CollectionDataSource source) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < source.getList().size(); i++) {
            ids.add(source.getList().get(i).feedId);
        }
        return ids;
    }

    @Test
    public void pagesDownAppendUpPrependAndEndsStopAsking() throws Exception {
        // Constructing the data source is expected to register it in the value space under its
        // class key.
        ValueSpace space = new ValueSpace(null, "Collection");
        CollectionDataSource source = new CollectionDataSource(space);
        assertSame(source, space.get(ShortVideoConstant.CLASS_KEY.CLASS_CollectionDataSource));
        source.setParams(Collections.singletonMap("collectionId", "9"));
        source.addCallback(new CollectionDataSource.Callback<VideoRecommendResponseData>() {
            public void onSuccess(VideoRecommendResponseData data, CollectionDataSource.Direction direction) {
                answers.add(direction + ":" + data.list.size());
            }

            public void onFailed() {
                answers.add("failed");
            }
        });

        // First page down, with offset 10 and preOffset 5, delivers c and d.
        answer("Spring", "10", "5", "c", "d");
        load(source, CollectionDataSource.Direction.down);
        // Page up with -1 for both offsets delivers a and b. After this answer, both ends are
        // expected to be reached.
        answer("Spring", "-1", "-1", "a", "b");
        load(source, CollectionDataSource.Direction.up);
        assertEquals(java.util.Arrays.asList("down:2", "up:2"), answers);
        // Up pages are prepended and down pages appended, giving a, b, c, d.
        assertEquals(java.util.Arrays.asList("a", "b", "c", "d"), feedIds(source));
        // The main title is taken from the answer's name field.
        assertEquals("Spring", source.getMainTitle());
        assertTrue(source.reachTop() && source.reachBottom());

        // both ends reached: no more requests
        load(source, CollectionDataSource.Direction.down);
        // With both ends reached, neither call may send a request, so each load times out and
        // answers stays at two.
        load(source, CollectionDataSource.Direction.up);
        assertEquals(2, answers.size());
    }

    @Test
    public void backendErrorReportsFailureAndKeepsTheList() throws Exception {
        CollectionDataSource source = new CollectionDataSource(new ValueSpace(null, "Collection"));
        // TemporaryFolder is new for each test, so no answer file exists here and the request
        // fails.
        source.setParams(Collections.<String, String>emptyMap());
        source.addCallback(new CollectionDataSource.Callback<VideoRecommendResponseData>() {
            public void onSuccess(VideoRecommendResponseData data, CollectionDataSource.Direction direction) {
                answers.add("ok");
            }

            public void onFailed() {
                answers.add("failed");
            }
        });
        load(source, CollectionDataSource.Direction.down);
        assertEquals(Collections.singletonList("failed"), answers);
        // A failed load leaves the list unchanged, here still empty.
        assertTrue(source.getList().isEmpty());
    }
}
