package com.alibaba.wireless.rehoboam.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.config.ConfigCenter;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunTimeManagerTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    private static JSONObject powerMessage(String listId, String key, long messageId, String type) {
        String task = "{\"id\":" + listId + ",\"taskType\":\"Native\",\"taskStatus\":\"NO_START\",\"actionType\":\"Config\","
                + "\"startTime\":0,\"endTime\":4102444800000,"
                + "\"actionParam\":{\"bizParam\":{\"" + key + "\":{\"tab\":\"follow\"}}},"
                + "\"events\":[{\"sceneName\":\"Page_Test\",\"triggerName\":\"server\",\"actionName\":\"protocol\",\"openCheckSceneName\":\"false\"}]}";
        return JSONObject.parseObject("{\"type\":\"" + type + "\",\"__rhb_power_message_id__\":" + messageId + ","
                + "\"data\":{\"rehoboamAppActivityInstance\":{\"id\":\"" + listId + "\",\"bizCode\":\"test\",\"times\":3,"
                + "\"taskInstanceList\":[" + task + "]}}}");
    }

    private static Object waitForConfig(String key) throws InterruptedException {
        for (int i = 0; i < 100 && ConfigCenter.getInstance().getConfig(key) == null; i++) {
            Thread.sleep(50);
        }
        return ConfigCenter.getInstance().getConfig(key);
    }

    @Test
    public void pushedConfigTaskRunsOnItsServerTriggerAndAppliesItsConfig() throws Exception {
        RunTimeManager.getInstance().addTask(powerMessage("9001", "rhb_test_config", 7, "rehoboamTaskExecute"));

        Object config = waitForConfig("rhb_test_config");
        assertNotNull(config);
        assertEquals("follow", ((JSONObject) config).getString("tab"));
        assertEquals("test", RunTimeManager.getInstance().getListData("9001").getBizCode());
    }

    @Test
    public void ignoresMessagesOfOtherTypes() throws Exception {
        RunTimeManager.getInstance().addTask(powerMessage("9002", "rhb_other_config", 8, "somethingElse"));
        Thread.sleep(300);
        assertNull(ConfigCenter.getInstance().getConfig("rhb_other_config"));
        assertNull(RunTimeManager.getInstance().getListData("9002"));
    }
}
