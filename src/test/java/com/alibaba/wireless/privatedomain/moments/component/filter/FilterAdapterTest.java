/*
 * Binds a single image-type filter chip whose picture URL is a local address, so the image load is
 * expected to fail. It then allows about two seconds, in twenty rounds of sleep and main-looper
 * idle, for the failure to arrive. The chip's background image view must still be visible
 * afterwards. Native graphics mode is set so that real bitmap and drawable code runs instead of
 * Robolectric's default shadows.
 */
package com.alibaba.wireless.privatedomain.moments.component.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.util.AppUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The moments filter bar: an image chip whose picture can't be loaded (no network) stays shown
 * without a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterAdapterTest {

    @Test
    public void imageChipWithoutItsPictureStaysShown() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterBean bean = new FilterBean();
        bean.showType = "image";
        bean.normalImg = "http://127.0.0.1:9/chip.png";
        FilterAdapter adapter = new FilterAdapter(activity, Collections.singletonList(bean), -1);
        // The view holder is created and bound directly, with a throwaway FrameLayout as parent
        // and no RecyclerView involved.
        FilterAdapter.FilterViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Twenty rounds of 100 ms let the failed image load report back on the main looper before
        // the check.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, holder.bgImg.getVisibility());
    }
}
