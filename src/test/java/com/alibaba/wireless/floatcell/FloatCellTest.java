/*
 * Builds a FloatCell from a URL whose query holds an encoded contentUrl, a height and contentType
 * h5. The test starts the cell and finds the FloatRootView it adds to the activity's decor view.
 * It checks that the root is visible, the WebView loaded the decoded contentUrl, and the cell is
 * showing. After dismiss, the root must be gone and the container's lifecycle callbacks must have
 * run in order.
 */
package com.alibaba.wireless.floatcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.wireless.floatcell.core.FloatCell;
import com.alibaba.wireless.floatcell.core.FloatRootView;
import com.alibaba.wireless.floatcell.core.IFloatLifeCallBack;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatCellTest {

    /**
     * Looks only at direct children and returns the first FloatRootView, or null if there is none.
     */
    private static FloatRootView findRoot(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof FloatRootView) {
                return (FloatRootView) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void showsTheContainerPageOverTheActivityUntilDismissed() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> life = new ArrayList<>();
        // Uri.encode keeps the inner "?a=1" from being read as part of the outer query; the
        // WebView must get it back decoded.
        FloatCell cell = new FloatCell.Builder(activity, "http://floatcell.m.market.example/index.htm?contentUrl="
                + android.net.Uri.encode("https://m.example.com/pop?a=1") + "&height=120&contentType=h5").build();
        cell.getCellContainer().addContainerLifeCallBack(new IFloatLifeCallBack() {
            public void onShowed(ViewGroup floatParent) { life.add("showed"); }
            public void onAttached(ViewGroup floatParent) { life.add("attached"); }
            public void onDetached(ViewGroup floatParent) { life.add("detached"); }
            public void onDismissed() { life.add("dismissed"); }
        });
        cell.start();
        // Runs the show steps posted to the main looper before looking for the root view.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FloatRootView root = findRoot(decor);
        // With contentType h5 the render view is expected to be a WebView.
        WebView web = (WebView) cell.getCellContainer().getRenderHand();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("https://m.example.com/pop?a=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(cell.isShowing());

        cell.dismiss();
        // dismiss takes the root off the decor view at once, without idling the looper.
        assertNull(findRoot(decor));
        // The expected order is attached, then showed, then detached, then dismissed.
        assertEquals("[attached, showed, detached, dismissed]", life.toString());
    }
}
