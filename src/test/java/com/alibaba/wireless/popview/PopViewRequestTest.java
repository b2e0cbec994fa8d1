/*
 * Checks, under Robolectric with a plain Application, that displaying a pop view request built for
 * a freshly set-up activity inserts the layer manager's container view into that activity's
 * window.
 */
package com.alibaba.wireless.popview;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** A layer shown for a page (keyed by page and link) is displayed once its page has loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopViewRequestTest {

    @Test
    public void aLayerShownForAPageIsDisplayedWhenItsPageHasLoaded() {
        // Set before the activity and the request are built, so both are created with the
        // Robolectric application already registered.
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://popup.example/layer.html";
        PopViewRequest request = new PopViewRequest(activity, "Activity@" + url, url, new HashMap<String, Object>());

        request.display();

        // The lookup goes through the window rather than a content view, so the container is found
        // wherever in the window's hierarchy it was attached.
        assertNotNull(activity.getWindow().findViewById(R.id.popview_layermanager_container_id));
    }
}
