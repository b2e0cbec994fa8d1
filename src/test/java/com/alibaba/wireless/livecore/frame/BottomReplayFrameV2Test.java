/*
 * Builds the replay bottom bar inside a RelativeLayout and feeds it room data through the
 * process-wide LiveDataManager. The detail is stored before the frame is created and cleared in
 * tearDown, because the manager is a singleton that other tests also use. onDataArrive is called
 * first with 1 to show the bar and then with 0 to hide it.
 */
package com.alibaba.wireless.livecore.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The replay's bottom bar shows the room's offer count when the room's data arrives, and hides
 * itself when the room is not shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomReplayFrameV2Test {

    @After
    public void tearDown() {
        LiveDataManager.getInstance().setLiveDetailData(null);
    }

    @Test
    public void showsTheRoomsOfferCountAndHidesWithTheRoom() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        AliLiveDetailData detail = new AliLiveDetailData();
        detail.liveVideoDO = new AliLiveDetailData.LiveDetailData();
        // The offer count the bar must show as the text 7.
        detail.liveVideoDO.curItemNum = 7;
        LiveDataManager.getInstance().setLiveDetailData(detail);
        BottomReplayFrameV2 frame = new BottomReplayFrameV2(activity, false);
        // onCreateView adds the bar's views to parent, which is why the later lookups go through
        // parent.
        frame.onCreateView(parent);

        frame.onDataArrive(1);
        // The text and visibility are applied through the main looper, so it is idled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((TextView) parent.findViewById(R.id.all_product_num_text)).getText().toString());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.all_product_button_layout).getVisibility());

        frame.onDataArrive(0);
        // After onDataArrive(0), the bar's root view, which is the parent's first child, must be
        // GONE; this is checked without idling the looper.
        assertEquals(View.GONE, parent.getChildAt(0).getVisibility());
        frame.onDestroy();
    }
}
