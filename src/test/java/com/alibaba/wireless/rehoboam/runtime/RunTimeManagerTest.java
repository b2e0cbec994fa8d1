/*
 * Drives the shared RunTimeManager singleton with JSON messages and checks the results through the
 * ConfigCenter singleton and the runtime's stored list data. powerMessage builds a pushed message
 * of a chosen type. That message carries one list with one Config task whose bizParam sets a given
 * key. The pushed-message tests hand it to addTask and poll ConfigCenter for that key with
 * waitForConfig. The protocol test instead writes an answer file into the folder that the
 * mtop.mock.dir property names, calls checkAndStart and idles the main looper while it waits. Both
 * singletons outlive each test, so each test uses its own list id and config key, and the protocol
 * test puts back an empty ListDataManager afterwards.
 */
package com.alibaba.wireless.rehoboam.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.config.ConfigCenter;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListDataManager;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunTimeManagerTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * The list id goes in twice: unquoted as the task's id and quoted as the list's id, so listId
     * must be numeric text such as "9001". The task fires on the "server" trigger of scene
     * Page_Test, and its bizParam maps key to {"tab":"follow"}.
     */
    private static JSONObject powerMessage(String listId, String key, long messageId, String type) {
        String task = "{\"id\":" + listId + ",\"taskType\":\"Native\",\"taskStatus\":\"NO_START\",\"actionType\":\"Config\","
                + "\"startTime\":0,\"endTime\":4102444800000,"
                + "\"actionParam\":{\"bizParam\":{\"" + key + "\":{\"tab\":\"follow\"}}},"
                + "\"events\":[{\"sceneName\":\"Page_Test\",\"triggerName\":\"server\",\"actionName\":\"protocol\",\"openCheckSceneName\":\"false\"}]}";
        return JSONObject.parseObject("{\"type\":\"" + type + "\",\"__rhb_power_message_id__\":" + messageId + ","
                + "\"data\":{\"rehoboamAppActivityInstance\":{\"id\":\"" + listId + "\",\"bizCode\":\"test\",\"times\":3,"
                + "\"taskInstanceList\":[" + task + "]}}}");
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 seconds in all, and returns the last read,
     * which is null if the key never appeared.
     */
    private static Object waitForConfig(String key) throws InterruptedException {
        for (int i = 0; i < 100 && ConfigCenter.getInstance().getConfig(key) == null; i++) {
            Thread.sleep(50);
        }
        return ConfigCenter.getInstance().getConfig(key);
    }

    @Test
    public void pushedConfigTaskRunsOnItsServerTriggerAndAppliesItsConfig() throws Exception {
        // Message id 7 with type rehoboamTaskExecute; the config is polled for, so the test holds
        // whether it is applied at once or later.
        RunTimeManager.getInstance().addTask(powerMessage("9001", "rhb_test_config", 7, "rehoboamTaskExecute"));

        Object config = waitForConfig("rhb_test_config");
        assertNotNull(config);
        assertEquals("follow", ((JSONObject) config).getString("tab"));
        // The list is kept under the id from the message, with the bizCode it carried.
        assertEquals("test", RunTimeManager.getInstance().getListData("9001").getBizCode());
    }

    @Test
    public void protocolAnswerRunsItsConfigTaskAndGivesTheFeedItsTabs() throws Exception {
        File dir = Files.createTempDirectory("rhb").toFile();
        Files.write(new File(dir, "mtop.alibaba.cbu.rehoboam.getprotocol_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[{\"id\":\"9003\",\"times\":1,\"taskInstanceList\":[{\"id\":9003,"
                        + "\"taskType\":\"Native\",\"taskStatus\":\"NO_START\",\"actionType\":\"Config\",\"startTime\":0,"
                        + "\"endTime\":4102444800000,\"events\":[{\"sceneName\":\"app\",\"triggerName\":\"server\"}],"
                        + "\"actionParam\":{\"short_video_config\":[{\"title\":\"关注\",\"type\":\"attention\"}]}}]}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.mock.dir", dir.getPath());
        try {
            RunTimeManager.getInstance().checkAndStart();
            // Each round runs the main looper's queued work before sleeping, since anything the
            // start posts to the main thread only runs when the looper is idled here.
            for (int i = 0; i < 100 && ConfigCenter.getInstance().getConfig("short_video_config") == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Object tabs = ConfigCenter.getInstance().getConfig("short_video_config");
            // Here the actionParam holds short_video_config directly, not under bizParam, and the
            // first tab's title comes through unchanged.
            assertEquals("关注", ((JSONArray) tabs).getJSONObject(0).getString("title"));
        } finally {
            System.clearProperty("mtop.mock.dir");
            // ConfigCenter is shared across tests, so the key is set back to null.
            ConfigCenter.getInstance().putConfig("short_video_config", null);
            // The fetched lists stay in the shared runtime: later tests start without them.
            Field lists = RunTimeManager.class.getDeclaredField("dataManager");
            lists.setAccessible(true);
            lists.set(RunTimeManager.getInstance(), new ListDataManager());
        }
    }

    @Test
    public void ignoresMessagesOfOtherTypes() throws Exception {
        RunTimeManager.getInstance().addTask(powerMessage("9002", "rhb_other_config", 8, "somethingElse"));
        // An absent result cannot be polled for, so a fixed 300 ms wait gives any processing time
        // to happen before the checks.
        Thread.sleep(300);
        assertNull(ConfigCenter.getInstance().getConfig("rhb_other_config"));
        // A message of another type leaves no list data under its id either.
        assertNull(RunTimeManager.getInstance().getListData("9002"));
    }
}
