/*
 * Takes a cover photo across an activity recreate. onTakePhoto starts the camera with an output
 * URI, the content resolver is given three bytes for that URI, the page is recreated as if
 * reclaimed, and the camera result is delivered to the new instance. The uploader's directory
 * property points at a temporary folder, and the page must finish with RESULT_OK and a cover_url
 * on the file scheme.
 */
package com.alibaba.wireless.anchor.createlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.wireless.util.AppUtil;
import com.uploader.export.UploaderCreator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

/**
 * The cover page uploads the photo the camera took and hands its URL back as the new cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseCoverActivityTest {

    @Rule
    public TemporaryFolder uploads = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so the process-wide property does not outlive the folder.
        System.clearProperty(UploaderCreator.DIR_PROPERTY);
    }

    @Test
    public void aPhotoTakenWhileThePageWasRecreatedBecomesTheCover() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        System.setProperty(UploaderCreator.DIR_PROPERTY, uploads.getRoot().getPath());
        // Granted up front so the photo path runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ChooseCoverActivity> controller = Robolectric.buildActivity(ChooseCoverActivity.class).setup();

        controller.get().onTakePhoto();
        // The camera request is taken from the shadow's queue of activities started for a result;
        // its intent is kept so it can be answered later.
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        // Gives the photo URI three bytes of content for the page to read.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The system reclaims the page while the camera app is in front.
        controller.recreate();
        ChooseCoverActivity page = controller.get();
        // The result reaches the recreated instance, not the one that started the camera.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits up to 250 rounds of 20 ms (about 5 s), idling the main looper each round, until
        // the upload is done and the page closes.
        for (int i = 0; i < 250 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("cover_url").startsWith("file:"));
    }
}
