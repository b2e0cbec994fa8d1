/*
 * Opens a BaseRocActivity subclass under Robolectric with a position, a page id and a from extra,
 * and checks how its fragment turns a page-config answer into a page. PageActivity hands its
 * bundle to PageFragment, which builds a plain PageComponent and records it in rendered instead of
 * drawing it. Each test gets a fresh TemporaryFolder as the mtop.mock.dir folder; the first test
 * writes a getpageconfig answer there and the second writes none. open waits for rendered by
 * idling the main looper, and the no-answer test then looks for the no-network text with shows.
 */
package com.alibaba.wireless.roc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.roc.component.page.PageComponent;
import com.alibaba.wireless.roc.model.PageConfigDO;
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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRocActivityTest {

    /** A roc page as a subclass supplies it: the plain page component over the fetched layout. */
    public static class PageFragment extends BaseRocFragment {
        /**
         * Null until renderPage runs; open polls it, and the no-answer test expects it to stay
         * null.
         */
        PageComponent rendered;

        @Override
        protected PageComponent createRocPageComponent(PageConfigDO pageConfigDO) {
            // Built from the fragment's page context and parameter map, which is how the intent's
            // from extra reaches getPageUrlParams.
            return new PageComponent(mPageContext, pageConfigDO, mParamMap);
        }

        @Override
        protected void renderPage(PageComponent pageComponent) {
            rendered = pageComponent;
        }
    }

    /**
     * Passes the intent's bundle straight on as the fragment's arguments.
     */
    public static class PageActivity extends BaseRocActivity {
        @Override
        protected BaseRocFragment createFragment(Bundle bundle) {
            PageFragment fragment = new PageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Pointed at this test's empty folder, so a test that writes no answer gets none.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * setup() runs the activity through create, start and resume. The loop then waits at most 100
     * rounds of 20 ms and returns whether or not anything rendered.
     */
    private PageActivity open(String positionId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("__positionId__", positionId).putExtra("__pageId__", "p1").putExtra("from", "home");
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && ((PageFragment) activity.mFragment).rendered == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void rendersTheFetchedLayoutAndTakesItsSpm() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.ali.smartui.getpageconfig_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"renderType\":\"native\",\"spmb\":\"b8\",\"rootComponent\":"
                        + "{\"children\":[{\"id\":\"c1\",\"componentType\":\"banner\"},{\"id\":\"c2\",\"componentType\":\"list\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        PageActivity activity = open("pos1");
        PageFragment fragment = (PageFragment) activity.mFragment;

        // Two children in rootComponent give two components.
        assertEquals(2, fragment.rendered.getRocComponents().size());
        assertEquals("native", fragment.rendered.getRenderType());
        // The page spm is taken from the answer's spmb field.
        assertEquals("b8", fragment.getPageSpm());
        assertEquals("home", fragment.rendered.getPageUrlParams().get("from"));
    }

    @Test
    public void withoutAnAnswerThePageShowsNoNetworkAndRendersNothing() throws Exception {
        // Nothing is written to the folder, so the page request has no answer.
        PageActivity activity = open("pos2");
        PageFragment fragment = (PageFragment) activity.mFragment;
        assertNull(fragment.rendered);
        // With no answer there is no earlier page config either.
        assertNull(fragment.getOldPageDO());
        assertTrue(shows(fragment.mAssembleLayout, "网络不给力，请检查网络设置"));
    }

    /**
     * Depth-first search for a visible TextView with exactly this text. A view that is not VISIBLE
     * hides its whole subtree, because it returns false before its children are looked at.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
