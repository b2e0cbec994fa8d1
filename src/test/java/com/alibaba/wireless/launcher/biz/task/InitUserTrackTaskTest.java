/*
 * Caches two SpmInfo config entries, runs the tracking task and reads the DataTrack log lines
 * written for a page enter, for control exposures and for an H5 click sent through the JS bridge.
 * The default entry gives spma a21, and for Page_Messages it gives spmb b7 and spmc c3 for the
 * list control. The viewTrackData entry adds args and an alias to that control. The same control's
 * exposure counts once until the view tracker commits a refresh.
 */
package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.DataTrackInit;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.ut.extra.api.WVUserTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.viewtracker.api.TrackerManager;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Running the task makes tracking read spm and control arguments from the SpmInfo config, puts
 * the message pages in the view tracker and registers the H5 tracking bridge, which writes the
 * page's clicks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitUserTrackTaskTest {

    private static final String GROUP = "com.alibaba.mobile.common.configcenter.SpmInfo";

    @After
    public void tearDown() {
        // Resets the tracking config to null so later tests do not track with this test's SpmInfo.
        DataTrackInit.configInit(null, null);
    }

    /**
     * Stores the parsed JSON in CacheCenter under the SpmInfo group and the given key, before the
     * task runs.
     */
    private static void cache(String key, String json) {
        ConfigDataModel model = new ConfigDataModel();
        model.setBizGroup(GROUP);
        model.setDataKey(key);
        model.setDataValue((JSON) JSON.parse(json));
        CacheCenter.getInstance().cacheConfig(model);
    }

    /**
     * Returns the newest DataTrack line and throws if nothing was logged under that tag.
     */
    private static String lastTrackLine() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DataTrack");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void runTracksPagesWithConfiguredSpmAndExposesControlsOncePerShowing() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        cache("_default_", "{\"spma\":\"a21\",\"spmb\":{\"Page_Messages\":{\"value\":\"b7\","
                + "\"spmc\":{\"list\":{\"value\":\"c3\"}}}}}");
        cache("viewTrackData", "{\"Page_Messages\":{\"dataArgs\":{\"list\":{\"args\":{\"scene\":\"inbox\"},"
                + "\"alias\":\"msg_list\"}}}}");

        new InitUserTrackTask("InitUserTrackTask").run(app, new HashMap<>());

        UTLog.pageEnter(new Object(), "Page_Messages");
        // The page spm is spma.spmb with 0 for the last two parts, so a21 and b7 give a21.b7.0.0.
        assertTrue(lastTrackLine(), lastTrackLine().contains("spm-cnt=a21.b7.0.0"));

        long before = DataTrack.getInstance().getCurrentSequenceId();
        DataTrack.getInstance().viewExpose("list");
        String line = lastTrackLine();
        // The exposure fills spmc from the control's entry, giving a21.b7.c3.0, and adds the
        // configured scene arg and alias.
        assertTrue(line, line.contains("scene=inbox") && line.contains("alias=msg_list")
                && line.contains("spm=a21.b7.c3.0"));
        DataTrack.getInstance().viewExpose("list");
        // A second exposure of the same control before a refresh does not raise the sequence id,
        // so the id is still one above its start.
        assertEquals(before + 1, DataTrack.getInstance().getCurrentSequenceId());
        TrackerManager.getInstance().commitExposureEventOnRefresh();
        DataTrack.getInstance().viewExpose("list");
        // After the refresh commit the control counts as unseen again, so its next exposure raises
        // the id once more.
        assertEquals(before + 2, DataTrack.getInstance().getCurrentSequenceId());

        Activity page = Robolectric.buildActivity(Activity.class).create().get();
        // The click line is checked right after the bridge call returns. It is logged for the page
        // given as logkey, with btn among its args.
        assertTrue(WVJsBridge.callMethod(new WVUCWebView(page), WVUserTrack.PLUGINNAME, "toUT2",
                "{\"funcId\":\"2101\",\"logkey\":\"Page_H5\",\"btn\":\"buy\"}", "1"));
        assertTrue(lastTrackLine(), lastTrackLine().contains("viewClick page=Page_H5") && lastTrackLine().contains("btn=buy"));
    }
}
