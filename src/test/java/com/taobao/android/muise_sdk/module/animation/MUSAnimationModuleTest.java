/*
 * Builds an SDK instance, a node numbered 7 and the animation module from its factory. It then
 * dispatches one commit with three animation entries and lets the main looper run for one second
 * before reading the node's opacity.
 */
package com.taobao.android.muise_sdk.module.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.MUSValue;
import com.taobao.android.muise_sdk.ui.UINode;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's animation commit plays its entries one after another on the node; an entry without a
 * duration is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MUSAnimationModuleTest {

    @Test
    public void commitPlaysEntriesInOrderOnTheNode() {
        MUSDKInstance instance = new MUSDKInstance(RuntimeEnvironment.getApplication());
        // An empty anonymous subclass; the node is here only to receive the animation.
        UINode node = new UINode(instance, 7) {
        };
        MUSAnimationModule module = new MUSAnimationModule.Factory().buildModule("animation", instance);
        String animations = "[{\"duration\":300,\"timeFunction\":\"linear\",\"animations\":[{\"type\":\"opacity\",\"valueTo\":0.5}]},"
                + "{\"duration\":300,\"timeFunction\":\"linear\",\"animations\":[{\"type\":\"opacity\",\"valueTo\":0.2}]},"
                + "{\"duration\":0,\"timeFunction\":\"linear\",\"animations\":[{\"type\":\"opacity\",\"valueTo\":0.9}]}]";

        // The arguments are the node number 7, the same as the node above, and the entries as one
        // JSON string; the third entry has duration 0.
        module.onDispatchMethod(module, "commit", new MUSValue[]{new MUSValue(7), new MUSValue(animations)}, null);
        // One second covers both 300 ms entries back to back (600 ms), so the final opacity is the
        // second entry's 0.2 rather than the first's 0.5 or the dropped entry's 0.9.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0.2f, node.getNodeInfo().getOpacity(), 0.001f);
    }
}
