package com.alibaba.wireless.live.business.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.wireless.live.business.player.core.LiveArgsProvider;
import com.alibaba.wireless.live.business.player.fragment.LiveVideoFragment;
import com.alibaba.wireless.livecore.component.ChatComponent;
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The viewer's room screen opens from its action (as the video feed starts it) for a signed-in
 * viewer: it reads the room from the link, registers the room components and shows the room
 * with the room detail's live stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveVideoNewActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        app.getSharedPreferences("login4android_session", Context.MODE_PRIVATE).edit()
            .putString("sid", "sid-1").putString("userId", "viewer-1").commit();
        AliLiveDetailData detail = new AliLiveDetailData();
        detail.liveVideoDO = new AliLiveDetailData.LiveDetailData();
        detail.liveVideoDO.liveUrl = "https://stream.example/live/f1.flv";
        LiveDataManager.getInstance().setLiveDetailData(detail);
    }

    @After
    public void tearDown() {
        LiveDataManager.getInstance().destroy();
    }

    @Test
    public void opensTheRoomOfTheLinkWithItsStream() {
        Intent intent = new Intent(LiveVideoNewActivity.ACTION)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName())
            .putExtra("nav_url", "https://live.example/room?userId=u2&offerId=o3")
            .putExtra("feedId", "f1");
        assertEquals(LiveVideoNewActivity.class.getName(), RuntimeEnvironment.getApplication()
            .getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        LiveVideoNewActivity activity = Robolectric.buildActivity(LiveVideoNewActivity.class, intent).setup().get();

        assertEquals("f1", LiveArgsProvider.instance.getFeedId());
        assertEquals("u2", LiveArgsProvider.instance.getUserId());
        assertEquals("o3", LiveArgsProvider.instance.getOfferId());
        assertTrue(ComponentRegister.get("amlive_liveroom_chat") instanceof ChatComponent);
        LiveVideoFragment room = (LiveVideoFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.live_fragment_container);
        ViewGroup player = room.getView().findViewById(R.id.taolive_video_player_layout);
        assertTrue(player.getChildCount() > 0 && player.getChildAt(0) instanceof VideoView);
    }
}
