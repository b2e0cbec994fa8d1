/*
 * Runs InitWhiteScreenTask twice and counts what it logs under two tags. The first run has no
 * cached config. The second runs after an apm_config with white_screen_switcher set to true has
 * been cached in CacheCenter. The cache write must come between the two runs, because the task
 * reads the switch from that cache.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The white-screen detector starts only when the quality group's apm_config turns it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitWhiteScreenTaskTest {

    @Test
    public void startsTheDetectorOnlyWhenTheConfigSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        InitWhiteScreenTask task = new InitWhiteScreenTask("InitWhiteScreenTask");

        // With nothing cached, the switch reads as off and the detector tag stays empty.
        task.run(app, new HashMap<>());
        assertEquals(0, ShadowLog.getLogsForTag("WhitePageDetector").size());

        ConfigDataModel model = new ConfigDataModel();
        model.setBizGroup(InitWhiteScreenTask.SPACEX_GROUP_ID_QUALITY);
        model.setDataKey(InitWhiteScreenTask.SPACEX_CONFIG_KEY_APM_CONFIG);
        model.setDataValue((JSON) JSON.parse("{\"white_screen_switcher\":true}"));
        // The model is cached under the task's own group and key constants, which is where the
        // second run looks.
        CacheCenter.getInstance().cacheConfig(model);

        task.run(app, new HashMap<>());
        // Both counts are 1 after two runs, so the first run wrote nothing under either tag and
        // the second run wrote one line under each.
        assertEquals(1, ShadowLog.getLogsForTag("WhitePageDetector").size());
        assertEquals(1, ShadowLog.getLogsForTag("ApmGodEye").size());
    }
}
