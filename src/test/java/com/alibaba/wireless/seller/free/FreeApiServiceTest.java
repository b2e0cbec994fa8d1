/*
 * Checks that FreeApiService.aiAssistantNotify takes its answer from a JSON file in the folder
 * named by the "mtop.mock.dir" system property and turns it into list component data. setUp points
 * the property at a fresh temporary folder and tearDown clears it, so later tests do not see this
 * folder. The test calls once with the folder empty, then writes the answer file and calls again.
 */
package com.alibaba.wireless.seller.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.cybertron.component.list.ListComponentData;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.net.NetResult;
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

/** The seller home's assistant notice, answered by the backend stand-in into list component data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeApiServiceTest {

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
    public void assistantNoticeIsReadIntoListComponentData() throws Exception {
        // With no answer file written yet, the call is expected to report failure rather than
        // return data.
        assertFalse(FreeApiService.aiAssistantNotify().isSuccess());

        // The file name is the API name in lower case, an underscore, the version and ".json",
        // matching the api and v fields inside the file.
        Files.write(new File(responses.getRoot(), "mtop.1688.assistant.msg.gethomeassistantnotify_1.0.json").toPath(),
                ("{\"api\":\"mtop.1688.assistant.msg.getHomeAssistantNotify\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"data\":{\"title\":\"new order\",\"count\":2}}}").getBytes(StandardCharsets.UTF_8));
        NetResult result = FreeApiService.aiAssistantNotify();

        assertTrue(result.isSuccess());
        // The answer's data becomes a ListResponseData whose own data is the ListComponentData, so
        // the title sits under one more "data" key inside it.
        ListComponentData data = (ListComponentData) ((ListResponseData) result.getData()).getData();
        assertEquals("new order", data.getJSONObject("data").getString("title"));
        assertEquals(2, data.getJSONObject("data").getIntValue("count"));
    }
}
