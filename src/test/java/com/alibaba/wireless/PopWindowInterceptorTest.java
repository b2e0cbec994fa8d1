/*
 * Drives a pop-window link through the app's navigator and checks the result on screen: no
 * activity is started, the latest dialog is a showing PopPageWindow, and a PopWebView inside it
 * has loaded the URL from the link's contentUrl parameter. Navigation is set up by running
 * InitNavTask, and the main looper is idled so that work queued by the navigation runs before the
 * checks.
 */
package com.alibaba.wireless;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.actwindow.view.PopWebView;
import com.alibaba.wireless.launcher.biz.task.InitNavTask;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.popwindow.core.PopPageWindow;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A pop-window link shows its content page in a pop window over the screen and opens no page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopWindowInterceptorTest {

    /**
     * Depth-first search of the view tree for the first PopWebView; a view that is neither a
     * PopWebView nor a group yields null, and a group is searched child by child in order.
     */
    private static PopWebView find(View view) {
        if (view instanceof PopWebView) {
            return (PopWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PopWebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void popWindowLinkShowsItsContentOverTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Registers the navigation setup the link depends on, passing an empty map.
        new InitNavTask("InitNavTask").run(app, new HashMap<>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // contentUrl is encoded so its own colon and slashes stay inside one query value; the
        // assertion needs to return true for the link.
        assertTrue(Navn.from(activity).to(Uri.parse("http://popups.m.shop.example/index.htm?orientation=bottom&contentUrl="
                + Uri.encode("https://m.example/pop.html"))));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog window = ShadowDialog.getLatestDialog();
        assertTrue(window instanceof PopPageWindow && window.isShowing());
        PopWebView content = find(window.getWindow().getDecorView());
        // The URL doubles as the failure message; startsWith accepts anything appended to the
        // loaded URL.
        assertTrue(content.getUrl(), content.getUrl().startsWith("https://m.example/pop.html"));
    }
}
