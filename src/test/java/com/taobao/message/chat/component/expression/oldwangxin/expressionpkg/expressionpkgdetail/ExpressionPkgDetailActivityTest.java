/*
 * Robolectric tests of the expression-package detail activity, which is launched with an account
 * and the package id "88" as extras. setUp builds the page and waits for its first toast, because
 * the page's load answers off the main thread. One test checks the failure toast shown when no
 * store backend answers. The other hands a package straight to the fragment through
 * showExpressionPkgDetail, checks its texts, layout order and grid size, and then clicks download
 * twice to see that a failure leaves the button ready for another try. The idleUntil, x, y and
 * fragment helpers serve both tests.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.kit.util.Env;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The expression package page: it asks the store for the package, shows it, and its download button follows the download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressionPkgDetailActivityTest {

    /**
     * The activity under test, built anew in setUp before each test, so no test sees another's
     * page.
     */
    private ExpressionPkgDetailActivity page;

    @Before
    public void setUp() throws Exception {
        // Set before the activity is built, so any code that reads Env's global context while the
        // page launches finds the test application.
        Env.setGlobalAppContext(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressionPkgDetailActivity.class);
        intent.putExtra("EXTRA_USER_CONTEXT_KEY", new Account("cnalichnseller"));
        intent.putExtra(ExpressionPkgDetailFragment.EXTRA_EXPRESSION_PKG_ID_KEY, "88");
        page = Robolectric.buildActivity(ExpressionPkgDetailActivity.class, intent).setup().get();
        // setUp returns only after some toast has been shown, so each test starts after the first
        // load has answered. If no toast comes, the loop gives up after its rounds and the test
        // runs anyway.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
    }

    /** The use cases answer from a worker thread: waits (up to 5 s) until their answer is on the page. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so a condition that is already true costs
        // nothing. 100 rounds of 50 ms set the 5 s cap, and a timeout returns quietly, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The sleep gives the worker thread time to post its result. Idling the main looper
            // then runs the posted callbacks, so the views show the answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Window coordinates let views with different parents be compared on one axis; y below does
     * the same for the vertical axis.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private ExpressionPkgDetailFragment fragment() {
        // The fragment is looked up by its container id, so the cast fails if anything else fills
        // contentContainer.
        return (ExpressionPkgDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void withoutAStoreBackendThePageTellsTheListFailed() {
        // The fragment must have reached the resumed state during setup() before its toast means
        // anything.
        assertTrue(fragment().isResumed());
        assertEquals(page.getString(R.string.expression_list_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedPackageShowsAndItsFailedDownloadResetsTheButton() throws Exception {
        List<Expression> expressions = Arrays.asList(new Expression("smile", null), new Expression("wave", null));
        // 1572864 is 1.5 × 1024 × 1024, which the price field below is expected to show as "1.5M".
        ExpressionPkg pkg = new ExpressionPkg(88L, "Office cats", null, "Cats at work", 1572864L, 1, "100", expressions);
        fragment().showExpressionPkgDetail(pkg, expressions);
        // The fragment call runs on the test thread; idling runs any work it posted before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Office cats", ((TextView) page.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1.5M", ((TextView) page.findViewById(R.id.txt_price)).getText().toString());
        GridView grid = page.findViewById(R.id.grid_content);
        assertEquals(2, grid.getAdapter().getCount());
        // banner, then the name beside the button, the description between the lines, the grid taking the rest
        View banner = page.findViewById(R.id.img_adv);
        View name = page.findViewById(R.id.txt_name);
        View desc = page.findViewById(R.id.txt_des);
        // The banner must have height and end at or above the name's top, so nothing overlaps it.
        assertTrue(banner.getHeight() > 0 && y(banner) + banner.getHeight() <= y(name));
        // The button starts at or to the right of the name's right edge.
        assertTrue(x(page.findViewById(R.id.btn_action)) >= x(name) + name.getWidth());
        assertTrue(y(page.findViewById(R.id.line_1)) < y(desc) && y(desc) < y(page.findViewById(R.id.line_2)));
        assertTrue(y(page.findViewById(R.id.line_2)) < y(grid) && grid.getChildCount() == 2);
        Button button = page.findViewById(R.id.btn_action);
        String download = page.getString(R.string.expression_download_blank);
        assertEquals(download, button.getText().toString());

        // The toast count is taken before the click, so the wait below looks for a new toast and
        // not for the one left from setUp.
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // the package has no archive address: the failure is told (the detail page labels no
        // failed status) and the download can be started again
        assertEquals(page.getString(R.string.expression_download_failed), ShadowToast.getTextOfLatestToast());
        // After the failure the button's text is empty, not the download label.
        assertEquals("", button.getText().toString());
        // A second click must show exactly one more toast (toasts + 2 in total), which proves the
        // download can be started again.
        button.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
