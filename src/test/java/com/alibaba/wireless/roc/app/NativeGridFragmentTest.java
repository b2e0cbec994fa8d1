/*
 * Opens a BaseRocActivity whose fragment is NativeGridFragment and serves it a getpageconfig
 * answer from a TemporaryFolder named by the mtop.mock.dir property. The test idles the main
 * looper until the grid's adapter is set, then checks the item count against the answer's children
 * and the fragment's title against the answer's title.
 */
package com.alibaba.wireless.roc.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeGridFragmentTest {

    /**
     * Builds the fragment through NativeGridFragment.newInstance with the intent's bundle.
     */
    public static class GridActivity extends BaseRocActivity {
        @Override
        protected BaseRocFragment createFragment(Bundle bundle) {
            return NativeGridFragment.newInstance(bundle);
        }
    }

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

    @Test
    public void listsThePageComponentsInTheGridUnderThePageTitle() throws Exception {
        // An answer with two dinamic children and the title Offers.
        Files.write(new File(responses.getRoot(), "mtop.ali.smartui.getpageconfig_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"renderType\":\"native\",\"title\":\"Offers\",\"rootComponent\":"
                        + "{\"children\":[{\"id\":\"a\",\"renderType\":\"dinamic\"},{\"id\":\"b\",\"renderType\":\"dinamic\"}]}}}")
                        .getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class)
                .putExtra("__positionId__", "grid").putExtra("__pageId__", "p2");
        GridActivity activity = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.staggered_grid);
        // The adapter appears only once the answer is handled, so the loop idles the main looper
        // up to 100 times with 20 ms sleeps until it is set.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // One grid item per child of rootComponent: 2.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The fragment keeps the answer's title field as mTitle.
        assertEquals("Offers", ((NativeGridFragment) activity.mFragment).mTitle);
    }
}
