/*
 * Works on the project of a freshly bootstrapped session. Two clips of 3,000,000 and 2,000,000
 * must read back as 5000 ms, so addClip takes lengths in microseconds. Setting an empty clip list
 * must then clear the video track group and bring the length to zero.
 */
package com.taobao.taopai.business.project;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.taobao.taopai.business.session.Sessions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectCompatTest {

    @Test
    public void anEmptyClipListLeavesTheProjectWithoutLength() {
        Project project = Sessions.bootstrap(RuntimeEnvironment.getApplication(), new Intent(), null)
                .createSessionClient().getProject();
        ProjectCompat.addClip(project, 0, "/sdcard/a.mp4", 3_000_000L);
        ProjectCompat.addClip(project, 1, "/sdcard/b.mp4", 2_000_000L);
        // 3,000,000 + 2,000,000 = 5,000,000 µs, read back as 5000 ms.
        assertEquals(5000, ProjectCompat.getDurationMillis(project));

        ProjectCompat.setClipList(project, Collections.emptyList());

        assertEquals(0, ProjectCompat.getVideoTrackGroup(project).getChildNodes().size());
        assertEquals(0, ProjectCompat.getDurationMillis(project));
    }
}
