/*
 * Calls the footprint client synchronously twice against one mock folder. The first call runs
 * while the folder is empty, so the response must report failure with an error message. After the
 * footprint API's answer file is written, the second call must report success with data.result as
 * its success data. The mock directory property stays set across both calls and is cleared in a
 * finally.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.network.CommonResponse;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a footprint answers data.result; with no answer from the backend the call fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliFootprintAddClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void footprintAnswersResultOrFails() throws Exception {
        // The folder starts empty, so the first execute finds no answer file.
        System.setProperty(MtopBuilder.MOCK_DIR_PROPERTY, folder.getRoot().getPath());
        try {
            CommonResponse<String, JSONObject> failed =
                    new AliFootprintAddClient().execute(new AliFootprintAddClient.AddFootprintParam("a1"));
            assertFalse(failed.success);
            assertNotNull(failed.errorMsg);

            // The file is written between the two calls, and the second execute must pick it up
            // even though the first call already ran against the same folder.
            Files.write(new File(folder.getRoot(), "mtop.alibaba.wireless.miniapp.footprint_1.0.json").toPath(),
                    "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":\"added\"}}".getBytes("UTF-8"));
            CommonResponse<String, JSONObject> added =
                    new AliFootprintAddClient().execute(new AliFootprintAddClient.AddFootprintParam("a1"));
            assertTrue(added.success);
            // successData is the string stored under data.result in the file.
            assertEquals("added", added.successData);
        } finally {
            System.clearProperty(MtopBuilder.MOCK_DIR_PROPERTY);
        }
    }
}
