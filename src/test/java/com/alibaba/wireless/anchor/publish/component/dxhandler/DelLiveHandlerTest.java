/*
 * Places the view of a bare RocUIComponent in a FrameLayout used as the page, hands the component
 * to a DinamicContext, and fires DelLiveHandler with one item carrying a liveId. A shared helper
 * writes the gateway answer, checks the confirmation dialog's text, presses its positive button
 * and waits for a toast. Each test then compares the toast text and whether the card's view is
 * still on the page.
 */
package com.alibaba.wireless.anchor.publish.component.dxhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Deleting a live preview from its card: the handler asks first; on 确定 it sends the delete and,
 * when the backend agrees, takes the card off the page; a refusal is toasted and the card stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelLiveHandlerTest {

    /**
     * Folder for the canned gateway answer, named through the mtop.mock.dir property.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    private Activity activity;
    private FrameLayout page;
    /**
     * The handler is given the card component through this context.
     */
    private DinamicContext dinamicContext;

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler's dialog is an androidx AlertDialog, which needs an AppCompat theme to be
        // created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        page = new FrameLayout(activity);
        // An anonymous component whose view is a plain View. The transfer class is Object because
        // no data is bound.
        RocUIComponent card = new RocUIComponent<Object>(activity) {
            @Override
            protected View createView() {
                return new View(activity);
            }

            @Override
            public Class<Object> getTransferClass() {
                return Object.class;
            }
        };
        // The card's view is the page's only child, so the child count shows whether the delete
        // removed it.
        page.addView(card.getView());
        dinamicContext = new DinamicContext(activity);
        dinamicContext.setUiComponent(card);
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * A null answer writes no file and leaves the gateway without a canned response; both tests
     * here pass an answer.
     */
    private void deleteAndConfirm(String backendAnswer) throws Exception {
        if (backendAnswer != null) {
            Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0.json").toPath(),
                    backendAnswer.getBytes(StandardCharsets.UTF_8));
        }
        JSONObject item = new JSONObject();
        item.put("liveId", "L42");
        // Only the item list and the context are given; the other arguments are null.
        new DelLiveHandler().handleEvent(null, null, Collections.singletonList(item), null, dinamicContext);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否删除当前预告?删除后不可恢复", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button sends the delete. The loop then runs the main looper for up
        // to about five seconds, until any toast appears.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void confirmedDeleteTakesTheCardOffThePage() throws Exception {
        deleteAndConfirm("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":true}}");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // On success, the card's view has been removed from the page.
        assertEquals(0, page.getChildCount());
    }

    @Test
    public void refusedOrFailedDeleteKeepsTheCard() throws Exception {
        // The backend's errorMsg is shown as the toast, and the card stays on the page.
        deleteAndConfirm("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":false,\"errorMsg\":\"预告已开播\"}}");
        assertEquals("预告已开播", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.getChildCount());
    }
}
