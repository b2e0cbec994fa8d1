/*
 * Drives FilterManager against canned backend answers. The test writes two JSON files into a
 * temporary folder and gives the manager a callback that only collects what it reports. It then
 * makes the two init calls and polls the main looper until filters arrive. Both answers are on
 * disk before the init calls, because the category answer leads straight on to the material
 * request.
 */
package com.alibaba.wireless.anchor.media.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.anchor.media.beauty.model.KBFilterRes1;
import com.alibaba.wireless.anchor.media.beauty.model.KBFilterTag;
import com.alibaba.wireless.util.AppUtil;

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
import java.util.List;

/**
 * The beauty panel's filters: the categories come from the backend, the first one is enabled and
 * its filters are asked for at once and fill the filter list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterManagerTest {

    /**
     * Holds the canned answer files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The system property names the folder that holds the canned answers. tearDown clears it
        // so it does not reach later tests in the same JVM.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Wraps the data in a success envelope and saves it under the API name plus "_1.0.json". For
     * example, respond("x", "{}") writes x_1.0.json containing {"ret":["SUCCESS::ok"],"data":{}}.
     */
    private void respond(String api, String data) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void loadsTheCategoriesThenTheFirstCategorysFilters() throws Exception {
        respond("mtop.acp.taopai.material.category.list",
                "{\"model\":[{\"categoryId\":7,\"name\":\"Warm\"},{\"categoryId\":8,\"name\":\"Cold\"}]}");
        respond("mtop.acp.taopai.template.material.list",
                "{\"model\":[{\"tid\":\"f1\",\"name\":\"Sunny\",\"resourceUrl\":\"file:///f1.zip\"}]}");

        // The lists are final so the anonymous callback can add to them.
        final List<KBFilterTag> tags = new ArrayList<>();
        final List<KBFilterRes1> filters = new ArrayList<>();
        FilterManager manager = new FilterManager();
        // Only the two update methods record anything; this test ignores clicks, face updates and
        // item status.
        manager.setMaterialCallback(new FilterManager.MaterialCallback() {
            public void onFilterUpdate(ArrayList<KBFilterRes1> effect) {
                filters.addAll(effect);
            }

            public void onFilterTagUpdate(List<KBFilterTag> category) {
                tags.addAll(category);
            }

            public void onItemOnClick(KBFilterRes1 filter, int pos) {
            }

            public void onFaceUpdate() {
            }

            public void updateFilterItemStatus(String tid) {
            }
        });
        // Both init calls get fresh empty lists; what the manager loads is read through the
        // callback.
        manager.initBeautyFilterRes(new ArrayList<KBFilterRes1>());
        manager.initBeautyTagRes(new ArrayList<KBFilterTag>());
        // Polls for up to 50 rounds of 100 ms, about five seconds. Each round runs pending
        // main-thread work and then gives the background request time. The loop stops as soon as a
        // filter has arrived.
        for (int i = 0; i < 50 && filters.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(2, tags.size());
        // Only the first of the two categories starts enabled.
        assertTrue(tags.get(0).enable);
        assertEquals(false, tags.get(1).enable);
        assertEquals(1, filters.size());
        assertEquals("f1", filters.get(0).tid);
        // The material's resourceUrl ends up in the filter's zipUrl field.
        assertEquals("file:///f1.zip", filters.get(0).zipUrl);
    }
}
