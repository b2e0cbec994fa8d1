package com.alibaba.wireless.videoclip.magicwand.business.marvel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.alibaba.marvel.Project;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The editing engine starts without its native library on the host; a screen's project lives
 * while some key still holds it and leaves with the screen that made it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarvelManagerTest {

    @Test
    public void projectIsSharedAndLeavesWithItsScreen() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        MarvelManager manager = MarvelManager.getInstance();
        manager.init();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        int key = manager.createProject(screen.get());
        Project project = manager.getProject(key);
        assertNotNull(project);
        assertEquals(-1, manager.createProject(null));

        Object export = new Object();
        int shared = manager.bindExistProject(export, key);
        assertSame(project, manager.getProject(shared));
        assertEquals(-1, manager.bindExistProject(new Object(), 12345));

        // Pausing stops the viewer, destroying the screen drops its key; the export still holds the project.
        screen.pause().stop().destroy();
        assertNull(manager.getProject(key));
        assertSame(project, manager.getProject(shared));

        manager.destroy(shared);
        assertNull(manager.getProject(shared));
    }
}
