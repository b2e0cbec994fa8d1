/*
 * Runs the feedback start-up task in debug mode so FeedbackMgr gets its trigger manager, and
 * writes a 4×4 PNG to a temporary file. It then opens PicEditActivity on that file with native
 * graphics, so the image is truly decoded. The first child of the screen's root must show a bitmap
 * 4 px wide. An interceptor registered with Navn then catches the navigation fired by the button
 * in the second child. It accepts only URIs flagged as screenshot feedback and records the
 * screenshot path their intent carries. That path must match the file, and the screen must finish.
 */
package com.alibaba.wireless.voiceofusers.ui.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.launcher.biz.task.InitFeedbackTask;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screenshot screen shows the picture (decoded from its file by the native graphics); "我要反馈" hands the
 * screenshot on to the feedback launch the start-up task set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void screenshotShowsAndGoesOnToFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Global.setDebug(true);
        // The task's static serviceConfig is filled with a default ServiceConfig before run().
        InitFeedbackTask.serviceConfig = new ServiceConfig();
        new InitFeedbackTask("InitFeedbackTask").run(app, new HashMap<>());
        assertNotNull(FeedbackMgr.getInstance().getTriggerMgr());
        File shot = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // launch() starts the screen from the application the feedback manager was first started
        // with in this process, so the screen is opened here with the same extra.
        Intent opened = new Intent(app, PicEditActivity.class).putExtra("screenshotPath", shot.getPath());
        PicEditActivity screen = Robolectric.buildActivity(PicEditActivity.class, opened).setup().get();
        // The test relies on positions: the layout root's child 0 is the image and child 1 is the
        // button. Reordering the layout breaks the casts below.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // A width of 4 can only come from decoding the 4×4 file written above.
        assertEquals(4, ((BitmapDrawable) ((ImageView) root.getChildAt(0)).getDrawable()).getBitmap().getWidth());

        final List<String> handedOn = new ArrayList<>();
        Navn.from().registeInterceptor("pic-edit-test", new Interceptor() {
            public boolean intercept(Context context, Uri uri, Intent intent) {
                // Returns true only when the isScreenshotFeedback query parameter equals "true".
                // List.add returns true here, so the path is recorded in exactly that case.
                return "true".equals(uri.getQueryParameter("isScreenshotFeedback"))
                        && handedOn.add(intent.getStringExtra("screenshotPath"));
            }

            public String getKey() {
                return "pic-edit-test";
            }

            public void setConfig(String config) {
            }
        });
        ((Button) root.getChildAt(1)).performClick();
        // Exactly one flagged navigation, carrying the path of the file shown.
        assertEquals(1, handedOn.size());
        assertEquals(shot.getPath(), handedOn.get(0));
        assertTrue(screen.isFinishing());
    }
}
