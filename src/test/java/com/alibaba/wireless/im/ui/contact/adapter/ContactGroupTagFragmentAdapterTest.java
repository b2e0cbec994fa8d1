/*
 * Tests the pager adapter of friend groups. Each position gets a fragment built from the group
 * list handed in, and the test shows a page in a bare FragmentActivity and reads its RecyclerView
 * rows. setUp writes one friend list for the pages: zed and amy in group 7, bob in group 8, and
 * spam in group 9999999. The test expects the first page to list all four friends, a group page to
 * list its own friends sorted by name with letter headers, and the blacklist page to list only
 * spam.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.im.ui.contact.BlackListFragment;
import com.alibaba.wireless.im.ui.contact.SingleContactGroupFragment;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The friend-group pager: all contacts first, one page per group, the blacklist last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactGroupTagFragmentAdapterTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Gives AppUtil the Robolectric application before any page loads.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The only answer in the folder; the pages tested read their rows from it.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.contact.listfriends_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[{\"loginId\":\"zed\",\"groupId\":7},"
                        + "{\"loginId\":\"amy\",\"groupId\":7},{\"loginId\":\"bob\",\"groupId\":8},"
                        + "{\"loginId\":\"spam\",\"groupId\":9999999}]}}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * A group model carrying only its id, which is all the tests below need.
     */
    private static IMGroupModel group(long id) {
        IMGroupModel group = new IMGroupModel();
        group.setGroupId(id);
        return group;
    }

    /** Shows the page the adapter makes at this position and waits until its list has rows. */
    private static RecyclerView show(int position) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each call builds its own activity and adapter with the groups -1, 7, 8 and -10. Position
        // 0 is the page for -1, positions 1 and 2 are groups 7 and 8, and position 3 is the page
        // for -10.
        List<IMGroupModel> groups = new ArrayList<>();
        groups.add(group(-1));
        groups.add(group(7));
        groups.add(group(8));
        groups.add(group(-10));
        Fragment page = new ContactGroupTagFragmentAdapter(activity, groups).createFragment(position);
        // commitNow attaches the page at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Runs up to 200 rounds of a 50 ms sleep plus 50 ms of main-looper time, about 10 s, until
        // the list has an adapter with at least one row. On timeout the list is returned anyway,
        // and the assertions fail.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return list;
    }

    /** The row as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int row) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call gets a fresh holder of view type 0, bound through onBindViewHolder, so no row
        // carries state from another binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.onBindViewHolder(holder, row);
        return holder.itemView;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.item_show_name)).getText().toString();
    }

    @Test
    public void groupPageListsItsFriendsSortedWithLetterHeaders() throws Exception {
        // Position 1 is group 7, holding amy and zed sorted by name; bob in group 8 and spam stay
        // out.
        RecyclerView list = show(1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("amy", name(list, 0));
        assertEquals("zed", name(list, 1));
        // Row 1 is zed. Its letter header is shown and reads Z, because its first letter differs
        // from that of amy above it.
        TextView header = row(list, 1).findViewById(R.id.item_first_character_tv);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("Z", header.getText().toString());
    }

    @Test
    public void pagesAreAllContactsGroupsAndTheBlacklist() throws Exception {
        List<IMGroupModel> groups = new ArrayList<>();
        groups.add(group(-1));
        groups.add(group(7));
        groups.add(group(-10));
        ContactGroupTagFragmentAdapter adapter = new ContactGroupTagFragmentAdapter(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), groups);
        // With three groups, position 1 holds group 7 as a single-group page, and position 2, the
        // id -10, holds the blacklist page.
        assertTrue(adapter.createFragment(1) instanceof SingleContactGroupFragment);
        assertTrue(adapter.createFragment(2) instanceof BlackListFragment);
        // containsItem is asked with group ids, for -10 as well as for 7.
        assertTrue(adapter.containsItem(-10));
        assertTrue(adapter.containsItem(7));

        // Position 0, group -1, lists all four friends from setUp, whatever their group.
        assertEquals(4, show(0).getAdapter().getItemCount());
        // In show's four-group list the -10 page sits at position 3 and lists only spam.
        RecyclerView blacklist = show(3);
        assertEquals(1, blacklist.getAdapter().getItemCount());
        assertEquals("spam", name(blacklist, 0));
    }
}
