/*
 * Tests the friend-group management page against canned backend answers written to a temporary
 * folder. The listed groups fill the RecyclerView, the select-all box checks every bound row, and
 * saving a name in the new-group popup creates the group and reloads the list. Each answer file
 * must be in place before the action that fetches it, so the second group list is written before
 * the save click.
 */
package com.alibaba.wireless.im.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Friend group management: the groups from the backend, select all, and a new group created by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsGroupManageActivityTest {

    /**
     * Fresh for each test; setUp points mtop.mock.dir at it.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Writes the answer for api as UTF-8 to <api>_1.0.json, overwriting any earlier answer, as the
     * second group list does.
     */
    private void respond(String api, String json) throws Exception {
        Files.write(new File(responses.getRoot(), api + "_1.0.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls until the adapter exists and shows exactly rows items, for at most 80 rounds. Each
     * round is a 50 ms sleep plus running the due main-looper tasks without moving the clock,
     * about 4 s in all. On timeout it returns, and the count assertion fails.
     */
    private static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 80 && (list.getAdapter() == null || list.getAdapter().getItemCount() != rows); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsGroupsAndCreatesANewOne() throws Exception {
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\"},{\"groupId\":2,\"groupName\":\"Suppliers\"}]}}");
        ContactsGroupManageActivity activity = Robolectric.buildActivity(ContactsGroupManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.im_contact_group_list);
        awaitRows(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        ((CheckBox) activity.findViewById(R.id.im_group_choose_all)).setChecked(true);
        // A fresh holder of view type 0, bound at position 1, so the row shows Suppliers as the
        // adapter binds it after select all.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("Suppliers", ((TextView) row.itemView.findViewById(R.id.im_group_name)).getText().toString());
        // Select all was set before the bind, so the bound box must come out checked.
        assertTrue(((CheckBox) row.itemView.findViewById(R.id.im_group_choose_box)).isChecked());

        respond("mtop.ali.ww.cbu.contact.createrelationgroup", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}");
        // Replaces the group list with three groups, so the reload after saving shows Agents as
        // the third row.
        respond("mtop.ali.ww.cbu.contact.listrelationgroups", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                + "{\"groupId\":1,\"groupName\":\"Buyers\"},{\"groupId\":2,\"groupName\":\"Suppliers\"},"
                + "{\"groupId\":3,\"groupName\":\"Agents\"}]}}");
        activity.findViewById(R.id.contact_new_group_btn).performClick();
        // The popup is taken from the application's shadow as the last one shown. Its title reads
        // 新建分组 (new group).
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("新建分组", ((TextView) content.findViewById(R.id.im_contact_popup_title)).getText().toString());
        ((EditText) content.findViewById(R.id.im_contact_popup_edit)).setText("Agents");
        content.findViewById(R.id.im_contact_popup_save).performClick();

        // Waits for the reload to reach three rows.
        awaitRows(list, 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
