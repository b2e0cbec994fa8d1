/*
 * Each test builds a plain host activity, calls one NavigateHelper method, and takes the intent it
 * started. open checks that the manifest resolves that intent, builds the named Activity class
 * with it, and runs setup. A screen that finishes during setup rejected its intent, so most checks
 * assert that it did not finish; the editor is the one expected to close. Each test assigns host
 * before the helpers read it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Each editor screen opens from the intent NavigateHelper starts it with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorScreensTest {

    /**
     * Set at the start of each test; JUnit makes a new test instance per method, so no host is
     * shared between tests.
     */
    private Activity host;

    /**
     * A non-empty query result proves that a manifest entry matches. The class is then loaded by
     * name, which needs an explicit component, since getComponent() would otherwise be null.
     */
    private Activity open(Intent intent) throws Exception {
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).isEmpty());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Pops the next for-result start; shoot and editor are read with getNextStartedActivity
     * because they are started normally.
     */
    private Intent nextForResult() {
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /**
     * A template with one 3000 ms segment that already has a selected path, tid 7 and ratio 1;
     * each call builds a new one, so screens cannot share changes.
     */
    private TemplateDetailBean template() {
        TemplateDetailBean bean = new TemplateDetailBean();
        bean.mTid = 7;
        bean.mRatio = 1;
        bean.mMetaBean = new com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateMetaBean();
        SubVideoBean sub = new SubVideoBean();
        sub.mDurationMs = 3000;
        sub.mSelectPath = "/sdcard/a.mp4";
        bean.mSubVideoList = new ArrayList<>();
        bean.mSubVideoList.add(sub);
        return bean;
    }

    @Test
    public void pickers() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toChooseVideo(host);
        // Each message names the screen, so a failure says which one finished.
        assertFalse("SINGLE", open(nextForResult()).isFinishing());
        NavigateHelper.toCutChooseMedia(host, template());
        assertFalse("CUTSEL", open(nextForResult()).isFinishing());
    }

    @Test
    public void shoot() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateHelper.toShootActivity(host, template());
        assertFalse("SHOOT", open(shadowOf(host).getNextStartedActivity()).isFinishing());
    }

    @Test
    public void cropPreviewEditorExport() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes the template's only segment, with request code 8.
        NavigateHelper.toWholeVideoCropActivity(host, template().mSubVideoList.get(0), 8);
        assertFalse("CROP", open(nextForResult()).isFinishing());
        LocalVideoBean video = new LocalVideoBean();
        video.mediaPath = "/sdcard/a.mp4";
        NavigateHelper.toVideoPreview(host, true, video, 3);
        assertFalse("PREVIEW", open(nextForResult()).isFinishing());
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/sdcard/a.mp4");
        NavigateHelper.toEditorActivity(host, paths);
        // The engine has no native library here, so adding the clip gives no clip id: the editor
        // says the format is not supported and closes.
        assertTrue(open(shadowOf(host).getNextStartedActivity()).isFinishing());
        NavigateHelper.toExportActivity(host, 42, "/sdcard/a.mp4");
        // The export screen must accept the intent even though the editor before it closed.
        assertFalse("EXPORT", open(nextForResult()).isFinishing());
    }
}
