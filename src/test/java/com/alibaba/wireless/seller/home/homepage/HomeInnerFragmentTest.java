/*
 * Runs HomeInnerFragment inside a Robolectric activity and serves its layout-protocol reply from a
 * JSON file in a temporary folder that the mtop.mock.dir property points to. Before each test,
 * setUp sets the application, the reply folder and a factory for "title_card". The helper answer
 * writes or rewrites that single reply, await pumps the main looper until a condition holds, and
 * firstRowText lays the list out so its first row exists to read. The first test loads the tab,
 * rewrites the reply and calls refresh; the second writes no reply at all.
 */
package com.alibaba.wireless.seller.home.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.register.ComponentRegister;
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
import java.util.function.BooleanSupplier;

/** A home tab (cybertron page): its layout protocol from the backend stand-in, shown as a list, refreshed in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeInnerFragmentTest {

    /**
     * Both tests open the tab with this URL; the reply file name is fixed and does not depend on
     * it.
     */
    private static final String URL = "https://cybert.m.example/page/index.html?sceneName=pegasus_1";

    /**
     * A fresh folder per test, removed afterwards, so replies never leak between tests.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /** A native card that shows its "title". */
    public static class TitleCard extends RocUIComponent<DinamicComponentData> {
        /**
         * Built by the factory registered in setUp, which passes the application context rather
         * than the activity.
         */
        public TitleCard(Context context) {
            super(context);
        }

        @Override
        protected View createView() {
            // A bare TextView, so the test can read a row's text straight from the child view.
            return new TextView(mContext);
        }

        @Override
        public Class<DinamicComponentData> getTransferClass() {
            return DinamicComponentData.class;
        }

        @Override
        public void bindData(Object data) {
            // super.bindData runs first so getData returns the new data; null data shows an empty
            // string instead of throwing.
            super.bindData(data);
            ((TextView) getView()).setText(getData() == null ? "" : getData().getString("title"));
        }
    }

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Must be set before the fragment starts loading; tearDown clears it so later test classes
        // don't read from a deleted folder.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Only this type is registered, so the reply's "unknown_card" has no factory.
        ComponentRegister.register("title_card", () -> new TitleCard(AppUtil.getApplication()));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    private void answer(String title) throws Exception {
        // The same file name each time, so a second call replaces the first reply; the title is
        // pasted into the JSON unescaped, so it must contain no double quotes.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.cybertron.layout.protocol.get\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"pageId\":\"1\",\"components\":[{\"componentType\":\"title_card\",\"renderType\":\"native\","
                        + "\"data\":{\"title\":\"" + title + "\"}},{\"componentType\":\"unknown_card\",\"renderType\":\"native\"}]}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 50 ms, about 2.5 s, then it returns without failing; the caller's
        // assertions report a timeout.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs work posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String firstRowText(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out; an exact
        // 720x1280 gives room for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Null when no row is bound, which never equals an expected title, so await keeps polling.
        return list.getChildCount() == 0 ? null : String.valueOf(((TextView) list.getChildAt(0)).getText());
    }

    @Test
    public void showsTheProtocolComponentsAndRefreshesThemInPlace() throws Exception {
        answer("Today's orders");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        HomeInnerFragment tab = HomeInnerFragment.newInstance(URL);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Checks both the list and its item count, since the list can exist before data is bound.
        await(() -> tab.getRecyclerView() != null && tab.getRecyclerView().getAdapter().getItemCount() > 0);

        RecyclerView list = tab.getRecyclerView();
        assertNotNull(list);
        // The unregistered card is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Today's orders", firstRowText(list));

        // The reply is rewritten before refresh so the second request reads "Tomorrow".
        answer("Tomorrow");
        tab.refresh();
        await(() -> "Tomorrow".equals(firstRowText(list)));
        // assertSame shows refresh rebinds the existing RecyclerView rather than building a new
        // one.
        assertSame(list, tab.getRecyclerView());
        assertEquals("Tomorrow", firstRowText(list));
    }

    @Test
    public void aFailedLoadShowsNoList() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        HomeInnerFragment tab = HomeInnerFragment.newInstance(URL);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The condition is never true, so this waits the full ~2.5 s for the missing reply to fail
        // the load.
        await(() -> false);

        assertNull(tab.getRecyclerView());
    }
}
