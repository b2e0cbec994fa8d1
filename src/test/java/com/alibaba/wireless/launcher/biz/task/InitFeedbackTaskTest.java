package com.alibaba.wireless.launcher.biz.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.third.floatwin.FloatWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The feedback task opens screenshot feedback and its report collects the device, system and page
 * lines, and the beetle switch shows the float button; with no service config set the task makes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitFeedbackTaskTest {

    @Test
    public void enabledFeedbackStartsAndReportsOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Global.setDebug(true);
        // No service config is set: the task makes one.
        InitFeedbackTask.serviceConfig = null;
        FDSettings.setBeetle(app, 1);

        new InitFeedbackTask("InitFeedbackTask").run(app, new HashMap<>());

        assertEquals(1, FDSettings.isOpened(app));
        assertEquals(1, FDSettings.getMode(app));
        assertNull(InitFeedbackTask.serviceConfig);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(page, FeedbackMgr.getInstance().getActivityMgr().getTopActivity());
        // The beetle switch shows the float button over the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, FloatWindow.get().getView().getVisibility());

        // On the main thread the report is empty.
        assertTrue(FeedbackMgr.getInstance().getMonitor().outputDesc(false).isEmpty());
        AtomicReference<List<IMonitor.LogElement>> report = new AtomicReference<>();
        Thread worker = new Thread(() -> report.set(FeedbackMgr.getInstance().getMonitor().outputDesc(false)));
        worker.start();
        worker.join();
        List<String> titles = new ArrayList<>();
        for (IMonitor.LogElement element : report.get()) {
            titles.add(element.title);
        }
        assertTrue(titles.toString(), titles.contains("设备信息"));
        assertTrue(titles.toString(), titles.contains("系统信息"));
        assertTrue(titles.toString(), titles.contains("用户信息"));
        assertTrue(titles.toString(), titles.contains("反馈模式"));
    }
}
