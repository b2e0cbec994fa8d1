/*
 * Opens the reply-phrase editor with a canned phrase query answer and checks the list, the layout
 * and the add and edit dialogs. A second test gives no answer and expects the empty view. Both
 * poll the main looper for up to 3 s because the query's result arrives after setup. The mock
 * folder property is cleared after each test.
 */
package com.alibaba.wireless.im.feature.reply.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.wireless.seller.R;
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

/** Editing the reply phrases: the personal tab lists the phrase groups from the backend; a phrase is added to a picked group or edited. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyPhaseEditActivityTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void personalPhrasesAreListedBelowTheTitleBarAndTabs() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // One group, "售前", holding two phrases.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.solution.quickphrase.query_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[{\"id\":1,\"groupName\":\"售前\",\"dataList\":["
                        + "{\"id\":\"11\",\"code\":\"hi\",\"text\":\"您好\"},{\"id\":\"12\",\"code\":\"fh\",\"text\":\"48小时内发货\"}]}]}}")
                        .getBytes(StandardCharsets.UTF_8));
        ReplyPhaseEditActivity activity = Robolectric.buildActivity(ReplyPhaseEditActivity.class).setup().visible().get();
        ExpandableListView list = null;
        // Looks the list up again on each pass until it shows three rows or 60 × 50 ms = 3 s pass.
        for (int i = 0; i < 60 && (list == null || list.getCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.list_view);
        }

        // Three rows: the group header plus its two phrases, which only show if the group is
        // expanded.
        assertEquals(3, list.getCount());
        assertTrue(list.getHeight() > 0);
        // The title bar ends at or above the top of the tabs, so the two do not overlap.
        assertTrue(activity.findViewById(R.id.ww_title_bar).getBottom() <= activity.findViewById(R.id.tabLayout).getTop());

        // Adding a phrase: the dialog's group list opens only when the group row is tapped.
        activity.findViewById(R.id.add_phase).performClick();
        // The dialog just opened by the add button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View groups = dialog.findViewById(R.id.select_layout);
        assertEquals(View.GONE, groups.getVisibility());
        dialog.findViewById(R.id.group_name).performClick();
        assertEquals(View.VISIBLE, groups.getVisibility());
        dialog.dismiss();

        // Editing a phrase: its dialog offers to delete it.
        list.getChildAt(1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Lays out the edit dialog so that the delete button's height is real.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.findViewById(R.id.delete).getHeight() > 0);
    }

    @Test
    public void withoutAnAnswerThePageSaysItHasNoPhrases() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // No response file is written, so the phrase query has nothing to return.
        ReplyPhaseEditActivity activity = Robolectric.buildActivity(ReplyPhaseEditActivity.class).setup().visible().get();
        View empty = activity.findViewById(R.id.empty_view);
        for (int i = 0; i < 60 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
