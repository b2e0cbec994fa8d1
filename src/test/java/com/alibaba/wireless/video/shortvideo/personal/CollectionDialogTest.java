/*
 * Checks that a collection dialog shown before its data source gets parameters still leads to the
 * first page being loaded. The test writes a canned JSON response into a temporary folder whose
 * path goes into a system property. It builds a dialog and a CollectionDataSource over one shared
 * ValueSpace, then polls until the source's list fills and checks the list's size and title.
 */
package com.alibaba.wireless.video.shortvideo.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.shortvideo.personal.data.CollectionDataSource;
import com.alibaba.wireless.video.base.ValueSpace;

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
import java.util.Collections;

/** The collection dialog, shown over an empty collection, asks for the collection's first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionDialogTest {

    /**
     * Temporary folder that holds the canned response files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The system property carries the folder path, and tearDown clears it so no later test
        // reads it.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showingOverAnEmptyCollectionLoadsTheFirstPage() throws Exception {
        // The file name is the request's api name in lower case plus its version. The response
        // carries two feeds, a and b, and the name Spring that the asserts expect.
        Files.write(new File(responses.getRoot(), "mtop.taobao.widgetservice.getjsoncomponent_1.0.json").toPath(),
                ("{\"api\":\"mtop.taobao.widgetService.getJsonComponent\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"name\":\"Spring\",\"offset\":\"-1\",\"preOffset\":\"-1\",\"list\":[{\"feedId\":\"a\"},{\"feedId\":\"b\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog and the source both take this same space; the test reads results only from
        // the source.
        ValueSpace space = new ValueSpace(null, "Collection");
        CollectionDataSource source = new CollectionDataSource(space);
        // in the order CollectionVideoMediaController.initData sets them up
        CollectionDialog dialog = new CollectionDialog(activity, space);
        // b is one of the two feed ids in the canned response.
        dialog.setTopFeedId("b");
        dialog.show();
        source.setParams(Collections.singletonMap("collectionId", "9"));
        // Polls at most 100 rounds of 20 ms, about two seconds, and idles the main looper each
        // round so callbacks posted there run. It stops as soon as the list is non-empty.
        for (int i = 0; i < 100 && source.getList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, source.getList().size());
        assertEquals("Spring", source.getMainTitle());
    }
}
