/*
 * Starts the BoBo runtime on the Robolectric application and registers a FrameLayout as the canvas
 * for the showAnchorAuditState mission. It then hands a remind action for the anchorLiveRoom scene
 * to the handler registered under "BOBO". After idling, the canvas should hold one audit-state
 * view that shows the tip from dynamicBizData.
 */
package com.alibaba.wireless.bobo.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.bobo.config.Env;
import com.alibaba.wireless.bobo.ui.BoboAnchorAuditStateView;
import com.alibaba.wireless.rehoboam.action.ActionHandlerRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A BoBo action of the anchor's room scene runs its mission on the anchor room, which draws into
 * the canvas registered for that mission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoBoanchorLiveRoomTest {

    @After
    public void tearDown() {
        // The runtime is a single INSTANCE, so it is uninitialised after the test to leave no
        // canvas or state for the next one.
        BoBoRuntime.INSTANCE.unInit();
    }

    @Test
    public void auditStateActionShowsItsTipInTheMissionCanvas() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        FrameLayout canvas = new FrameLayout(app);
        BoBoRuntime.INSTANCE.init(app, new Env());
        // The key is the same string as param.mission in the action below.
        BoBoRuntime.INSTANCE.registerCanvas("showAnchorAuditState", canvas);

        JSONObject action = JSON.parseObject("{\"type\":\"remind\",\"scene\":\"anchorLiveRoom\",\"trackInfo\":{},"
            + "\"param\":{\"mission\":\"showAnchorAuditState\",\"dynamicBizData\":{\"tips\":\"审核中\",\"status\":\"NOPASS\"}}}");
        ActionHandlerRegister.get("BOBO").handleAction(action);
        // Queued main-thread work runs here, before the canvas is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, canvas.getChildCount());
        assertTrue(canvas.getChildAt(0) instanceof BoboAnchorAuditStateView);
        View tip = canvas.getChildAt(0);
        assertEquals("审核中", ((TextView) tip.findViewById(R.id.tip_text)).getText().toString());
        // With status NOPASS in this payload, only the tip text shows and the tip_alert view stays
        // gone.
        assertEquals(View.GONE, tip.findViewById(R.id.tip_alert).getVisibility());
    }
}
