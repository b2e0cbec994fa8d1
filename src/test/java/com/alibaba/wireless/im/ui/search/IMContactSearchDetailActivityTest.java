/*
 * Opens the contact search detail page with a key word in its intent and checks both outcomes of
 * the friend lookup against the friend list written in setUp. A key that matches a friend fills
 * the adapter and hides the remote lookup. A key that matches nobody hides the list and offers the
 * remote lookup. Because no user search answer is written, that remote lookup ends in a toast.
 */
package com.alibaba.wireless.im.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The contact search page (IMNavHelp.goSearchContact): friends matching the typed text, else the remote user lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMContactSearchDetailActivityTest {

    /**
     * A fresh folder for each test, deleted by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Two friends, named after the listfriends API with the _1.0.json suffix; only Shop One
        // contains the key Shop.
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.contact.listfriends_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":["
                        + "{\"loginId\":\"shop01\",\"displayName\":\"Shop One\",\"targetDomain\":\"cnalichn\"},"
                        + "{\"loginId\":\"buyer02\",\"displayName\":\"Buyer Two\",\"targetDomain\":\"cnalichn\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Polls up to 60 times, 50 ms apart, running main-thread work after each sleep; a timeout
     * falls through to the asserts.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The key word goes into the intent as an extra under the activity's SEARCH_KEY_WORD constant;
     * setup runs the lifecycle through resume.
     */
    private static IMContactSearchDetailActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMContactSearchDetailActivity.class)
                .putExtra(IMContactSearchDetailActivity.SEARCH_KEY_WORD, key);
        return Robolectric.buildActivity(IMContactSearchDetailActivity.class, intent).setup().get();
    }

    @Test
    public void keyWordListsTheMatchingFriends() throws Exception {
        IMContactSearchDetailActivity activity = open("Shop");
        View list = activity.findViewById(R.id.search_listview);
        // Both conditions must hold before the asserts below can pass: the list is shown and the
        // adapter holds at least one item.
        waitFor(() -> list.getVisibility() == View.VISIBLE && activity.adapter.getDataItemCount() > 0);

        assertEquals(1, activity.adapter.getDataItemCount());
        // getSearchResultIDs holds login ids, so the match is reported as shop01 and not by its
        // display name.
        assertEquals("shop01", activity.adapter.getSearchResultIDs().get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.search_remote).getVisibility());
        // The test creates and binds the first row by hand instead of waiting for RecyclerView
        // layout, then reads the display name from it.
        AliRecyclerAdapter.AliViewHolder row = activity.adapter.onCreateItemViewHolder((ViewGroup) list, 0);
        activity.adapter.onBindItemViewHolder(row, 0);
        assertEquals("Shop One", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void noFriendOffersTheRemoteLookupWhichTellsWhenNobodyIsFound() throws Exception {
        // No friend contains nobody, so the page offers the remote lookup instead of a list.
        IMContactSearchDetailActivity activity = open("nobody");
        View remote = activity.findViewById(R.id.search_remote);
        waitFor(() -> remote.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, remote.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_listview).getVisibility());
        // The remote lookup row repeats the typed key.
        assertEquals("nobody", ((TextView) activity.findViewById(R.id.search_name)).getText().toString());

        remote.performClick();
        // No searchuser answer was written, so the remote lookup finds no user. The test waits for
        // the resulting toast and checks its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有匹配的用户", ShadowToast.getTextOfLatestToast());
    }
}
