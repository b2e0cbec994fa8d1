/*
 * Drives SellerSettingActivity under Robolectric while an update-check response file sits in a
 * temporary folder. Each test first writes the file, then points the response-directory property
 * at the folder and initialises the update service. Only after that is the activity built, so the
 * screen's update check finds an answer. The first test checks which setting rows are visible and
 * waits for the version row's description to read "有新版本". The second taps that row and waits for a
 * dialog with a confirm button. Both wait by idling the main looper and sleeping in turns, so that
 * work finishing on other threads can post its result back.
 */
package com.alibaba.wireless.seller.home.homepage.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.update.updateversion.UpdateService;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The seller settings screen: its items, and the version item told by the backend of a newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SellerSettingActivityTest {

    /**
     * Each test gets its own folder; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared after every test because each test sets it itself and the folder behind it is
        // deleted.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void showsTheSettingsAndANewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.update.check_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.update.check\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"hasUpdate\":true,\"version\":\"9.9.9\"}}").getBytes(StandardCharsets.UTF_8));
        // Set only after the response file exists, and before initUpdate and the activity can
        // start any request.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The update service is initialised before the activity exists so the version row can use
        // it while the screen sets up.
        ServiceManager.get(UpdateService.class).initUpdate(app, "ttid", "alibaba-android", 0);

        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // views below exist and are attached.
        SellerSettingActivity activity = Robolectric.buildActivity(SellerSettingActivity.class).setup().get();
        View settings = activity.findViewById(R.id.myali_setting_view);
        assertEquals(View.VISIBLE, settings.getVisibility());
        // Two rows of the settings view are expected hidden on this screen even though the view
        // itself is shown.
        assertEquals(View.GONE, settings.findViewById(R.id.myali_setting_freight).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.myali_setting_alipay).getVisibility());

        TextView update = settings.findViewById(R.id.myali_setting_update).findViewById(R.id.setting_item_description);
        // Up to 100 rounds of idling plus a 30 ms sleep, about 3 s in all; if the text never
        // changes, the assertion below reports what it last showed.
        for (int i = 0; i < 100 && !"有新版本".contentEquals(update.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals("有新版本", update.getText().toString());
    }

    @Test
    public void tappingTheVersionItemShowsTheUpdateDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Extends the first test's response with info and url fields; the dialog is recognised
        // below only by its confirm button.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.update.check_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.update.check\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"hasUpdate\":true,\"version\":\"9.9.9\",\"info\":\"修复已知问题\","
                        + "\"url\":\"https://download.example/seller.apk\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        ServiceManager.get(UpdateService.class).initUpdate(app, "ttid", "alibaba-android", 0);
        SellerSettingActivity activity = Robolectric.buildActivity(SellerSettingActivity.class).setup().visible().get();

        // The click only starts the flow; the dialog may appear after later main-looper work,
        // hence the polling loop.
        activity.findViewById(R.id.myali_setting_update).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            // Null until a dialog has been shown in this test, which keeps the loop going.
            dialog = ShadowDialog.getLatestDialog();
        }
        // One more idle runs anything posted while the dialog was shown, before its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.update_pop_confirm_btn));
    }
}
