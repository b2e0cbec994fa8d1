/*
 * Checks the bridge activity in two roles. First, as a page that launches the video picker for a
 * result and passes the picked video back to its caller. Second, as the host of a JS bridge
 * handler that uploads a local file and replies to the web page. The upload path needs a page
 * context registered with the app manager singleton and a target directory taken from a system
 * property. The context is cleared in a finally block and the property in tearDown.
 */
package com.alibaba.wireless.video.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.webkit.ValueCallback;

import com.alibaba.wireless.util.AppUtil;

import com.alibaba.wireless.video.publish.bridge.VideoBridgeActivity;
import com.alibaba.wireless.windvane.AliWvAppMgr;
import com.alibaba.wireless.windvane.core.AliWvContext;
import com.taobao.taopai.business.record.videopicker.VideoPickerActivity;

import org.junit.After;
import org.junit.Before;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The short-video bridge page: it registers the upload handler, opens the video picker and hands
 * the picked video back; the handler uploads a page's local video and answers with its address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoBridgeActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Only the upload test sets uploader.dir. Clearing it after every test keeps one test's
        // server folder from leaking into the next.
        System.clearProperty("uploader.dir");
    }

    @Test
    public void opensThePickerAndHandsThePickedVideoBack() {
        // setup() takes the activity up to resumed and visible. The picker is started for a result
        // during that, so it is already queued when it is read below.
        ActivityController<VideoBridgeActivity> controller = Robolectric.buildActivity(VideoBridgeActivity.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(VideoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Resolving the intent through the package manager also proves the picker activity is
        // declared, so a real launch would find it.
        assertEquals(VideoPickerActivity.class.getName(),
                controller.get().getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name);
        String url = pick.intent.getData().toString();
        // The picker is configured through query parameters on the intent's data URI. The
        // assertion message shows the whole URI when a parameter is missing.
        assertTrue(url, url.contains("bizcode=wantu_1688") && url.contains("back_camera=1") && url.contains("sync_upload=0"));

        Intent picked = new Intent().putExtra("videoURL", "/sdcard/v.mp4").putExtra("duration", 12);
        // receiveResult delivers the result to the activity as if it came back from the picker,
        // matched to the request that started it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The bridge is expected to finish itself and copy videoURL and duration into its own
        // RESULT_OK result.
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/v.mp4", shadow.getResultIntent().getStringExtra("videoURL"));
        assertEquals(12, shadow.getResultIntent().getIntExtra("duration", 0));
    }

    @Test
    public void uploadVideoAnswersWithTheUploadedFile() throws Exception {
        // The variable is final so the anonymous page context built by pageContext can return it.
        final Activity page = Robolectric.buildActivity(VideoBridgeActivity.class).setup().get();
        // a video the picker lists, in shared storage
        File video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // Three bytes are enough content for the upload. Only the file's existence at this path
        // matters here, as the missing-file case below shows.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Uploaded files are expected to go to a fresh temporary folder named server.
        System.setProperty("uploader.dir", tmp.newFolder("server").getPath());
        // Registers this activity as the current page for the upload. It is cleared in the finally
        // block so a failed assertion cannot leave it set for other tests.
        AliWvAppMgr.getInstance().setAliWvContext(pageContext(page));
        try {
            assertEquals("success", upload(video.getPath()));
            // A path to a file that does not exist must produce an error reply, not silence.
            assertEquals("error", upload(new File(Environment.getExternalStorageDirectory(), "missing.mp4").getPath()));
        } finally {
            AliWvAppMgr.getInstance().clearAliWvContext(AliWvAppMgr.getInstance().getAliWvContext());
        }
    }

    /**
     * Calls uploadVideo on the AliShortVideoUpload handler through the JS bridge and reduces the
     * page's first reply to success, error or none. The web view overrides evaluateJavascript, so
     * each reply is captured as script text instead of being run.
     */
    private String upload(String path) throws Exception {
        final List<String> answers = new ArrayList<>();
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                answers.add(script);
            }
        };
        // The parameters are a JSON object with the video path and a duration of 3. The path is
        // pasted in unescaped, so it must not contain quotes or backslashes.
        WVJsBridge.callMethod(webView, "AliShortVideoUpload", "uploadVideo",
                "{\"videoURL\":\"" + path + "\",\"duration\":3}", "7");
        // Each round first drains the main looper so posted replies are delivered, then checks,
        // then sleeps 20 ms. After 100 rounds, about two seconds, it gives up and returns none.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // the page takes the first answer to its call
            String answer = answers.isEmpty() ? null : answers.get(0);
            if (answer != null) {
                if (answer.contains("HY_SUCCESS")) {
                    // A success reply must carry a fileUrl that points to a file: URL.
                    assertTrue(answer, answer.contains("fileUrl") && answer.contains("file:"));
                    return "success";
                }
                return "error";
            }
            Thread.sleep(20);
        }
        return "none";
    }

    /**
     * Builds a minimal page context in which both the activity and the base context are the given
     * page. The two activity-result methods do nothing, so nothing routed through them reaches the
     * test.
     */
    private static AliWvContext pageContext(final Activity page) {
        return new AliWvContext() {
            public Activity getActivity() {
                return page;
            }

            public Context getBaseContext() {
                return page;
            }

            public void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener) {
            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
