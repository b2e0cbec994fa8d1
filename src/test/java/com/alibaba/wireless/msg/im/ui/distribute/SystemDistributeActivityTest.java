/*
 * Starts the subscription settings activity with a plain intent and inspects the RecyclerView held
 * inside its AliRecyclerView. The main looper is idled after setup so any work posted during
 * creation runs before the checks. A manual measure and layout then make the list create its first
 * child view.
 */
package com.alibaba.wireless.msg.im.ui.distribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.msg.R;
import com.alibaba.wireless.msg.im.ui.widget.DistributeDesLayout;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The subscription settings page opens from its intent: its list shows the description header and the categories the service holds (none before the message-centre SDK answered). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemDistributeActivityTest {

    @Test
    public void opensWithHeaderAndNoCategories() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemDistributeActivity.class);
        SystemDistributeActivity activity = Robolectric.buildActivity(SystemDistributeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // getmRecyclerView returns the RecyclerView the wrapper holds, and the adapter is read
        // from that list.
        RecyclerView list = ((AliRecyclerView) activity.findViewById(R.id.recycleView)).getmRecyclerView();
        assertNotNull(list.getAdapter());
        // Exactly one item is expected: the description header, with no category rows.
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes specs in UNSPECIFIED mode, and layout then gives the list a 1080 by
        // 1920 frame, so it creates child views without a real window layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first child's class must be exactly DistributeDesLayout, since a subclass would not
        // compare equal.
        assertEquals(DistributeDesLayout.class, list.getChildAt(0).getClass());
    }
}
