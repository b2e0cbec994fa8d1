/*
 * Robolectric tests of FileTransferDetailEditActivity, whose backend calls are answered from JSON
 * files in a temporary folder named by the "mtop.mock.dir" system property. setUp writes a gateway
 * answer carrying an editor URL, and tearDown clears the property again. The open helper builds
 * the activity and pumps the main looper until an editor fragment sits in edit_webview or the
 * activity is finishing. The tests cover leaving after an edit, an answer that lands after the
 * page stopped, and an intent with no file.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The file editor page: the backend's editor URL opens in a web page; leaving after an edit asks whether to notify. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileTransferDetailEditActivityTest {

    /**
     * A fresh folder per test, removed by JUnit when the test ends.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The application is handed to AppUtil before any activity is built, so code that reads it
        // finds it set.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The file name is the API name plus "_1.0.json", and the answer's data.result.url is the
        // editor address the page should load.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.web.gateway_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":{\"url\":\"https://example.org/edit/7\"}}}".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from reading a folder that JUnit has already
        // deleted.
        System.clearProperty("mtop.mock.dir");
    }

    private FileTransferDetailEditActivity open(Intent intent) throws InterruptedException {
        ActivityController<FileTransferDetailEditActivity> controller =
                Robolectric.buildActivity(FileTransferDetailEditActivity.class, intent).setup();
        // At most 100 rounds of 50 ms, about 5 s; the loop ends early once the fragment appears or
        // the activity finishes.
        for (int i = 0; i < 100 && controller.get().getSupportFragmentManager().findFragmentById(R.id.edit_webview) == null
                && !controller.get().isFinishing(); i++) {
            // The sleep lets the background request complete, and idle then runs the main-thread
            // work it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The activity is returned whether or not either condition was met, so each test asserts
        // the state it expects.
        return controller.get();
    }

    @Test
    public void editorOpensAndLeavingAfterAnEditAsksToNotify() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileTransferDetailEditActivity.class);
        intent.putExtra("fileId", 7L);
        intent.putExtra("fileName", "price-list.xlsx");
        FileTransferDetailEditActivity activity = open(intent);

        assertEquals("price-list.xlsx", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        Fragment editor = activity.getSupportFragmentManager().findFragmentById(R.id.edit_webview);
        assertTrue(editor instanceof AliWindvaneFragment);

        // The static flag is set directly, standing in for the web page reporting an edit.
        WWFileEditStatusChangedHandler.isEdit = true;
        activity.onBackPressed();
        // With the flag set, back does not finish the page at once; it shows a dialog first.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Choosing the ignore button in that dialog finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ignore).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorAnswerArrivingAfterThePageStoppedStillOpensTheEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileTransferDetailEditActivity.class);
        intent.putExtra("fileId", 7L);
        ActivityController<FileTransferDetailEditActivity> controller =
                Robolectric.buildActivity(FileTransferDetailEditActivity.class, intent).setup();
        Fragment first = null;
        // The assignment inside the condition keeps the first editor fragment once it appears, for
        // the comparison below.
        for (int i = 0; i < 100 && (first = controller.get().getSupportFragmentManager().findFragmentById(R.id.edit_webview)) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the user leaves the page, and an editor answer comes after that
        controller.pause().stop().saveInstanceState(new Bundle());
        // requestWebview runs after saveInstanceState, so the page must still place the editor
        // when its answer arrives after state was saved.
        controller.get().requestWebview();
        Fragment editor = first;
        // The loop waits until the fragment in edit_webview is a different object from the first
        // one.
        for (int i = 0; i < 100 && (editor = controller.get().getSupportFragmentManager().findFragmentById(R.id.edit_webview)) == first; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor instanceof AliWindvaneFragment);
        // A new fragment object shows the late answer really replaced the editor rather than
        // leaving the old one in place.
        assertNotSame(first, editor);
    }

    @Test
    public void withoutAFileThePageCloses() throws Exception {
        // The intent has no fileId extra, and the page closes itself.
        FileTransferDetailEditActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), FileTransferDetailEditActivity.class));
        assertTrue(activity.isFinishing());
    }
}
