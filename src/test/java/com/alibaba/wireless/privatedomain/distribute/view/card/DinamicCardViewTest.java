/*
 * Renders a DinamicCardView from a layout page whose response is written as a file into a
 * temporary folder named by the mtop.mock.dir system property. The test registers a factory for
 * the share_container component type that records every container it builds, so after rendering
 * the test can read the container's data directly. Rendering finishes asynchronously, so the test
 * polls with a sleep and then a main-looper idle until the card's slot gets a child. After the
 * page is laid out, hideEditBtn and showEditBtn are checked by reading the hideButton flag of the
 * list items in the recorded container.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.cybertron.component.container.CTSnackbarContainerComponent;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.cybert.ShareCybertFrameLayout;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layout-rendered share card: its page comes from the backend stand-in into the card's slot,
 * and hiding the edit buttons (before a capture) marks every item of the root container.
 */
@RunWith(RobolectricTestRunner.class)
public class DinamicCardViewTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Filled by the registered factory. Exactly one entry is expected, because the page holds one
     * share_container component.
     */
    private final List<CTSnackbarContainerComponent> containers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Set to this test's temporary folder, which holds the response file written below;
        // tearDown clears the property so it does not carry over into other test classes.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // the tree registers the container under no type: the test hosts it
        ComponentRegister.register("share_container", () -> {
            CTSnackbarContainerComponent container = new CTSnackbarContainerComponent(AppUtil.getApplication());
            containers.add(container);
            return container;
        });
        // The file name is the API name plus its version. The response has one native component of
        // type share_container whose list holds two items, each with hideButton "false".
        Files.write(new File(responses.getRoot(), "mtop.alibaba.cybertron.layout.protocol.get_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageId\":\"7\",\"components\":[{\"componentType\":\"share_container\","
                        + "\"renderType\":\"native\",\"data\":{\"list\":[{\"hideButton\":\"false\"},{\"hideButton\":\"false\"}]}}]}}")
                        .getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void rendersLayoutPageAndHidesEditButtons() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DinamicCardView card = new DinamicCardView(activity);
        card.setRenderUrl("https://cybert.m.example/page/share.html?sceneName=share_card");
        ShareContext shareContext = new ShareContext();
        shareContext.offerId = "42";
        card.init("dinamic", shareContext);
        ShareCybertFrameLayout slot = card.findViewById(R.id.cyber_layout);
        // Polls for at most 200 rounds of 50 ms, about ten seconds, and stops as soon as the slot
        // has a child.
        for (int i = 0; i < 200 && slot.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, slot.getChildCount());
        assertEquals("dinamic", card.getCardViewName());
        // the page's list binds its components' data when it lays them out
        View page = slot.getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1280);
        // Idle after layout so that binding work posted during layout has run before the flags are
        // changed.
        shadowOf(Looper.getMainLooper()).idle();

        slot.hideEditBtn();
        // A single recorded container means the factory ran once, so the data read below belongs
        // to the rendered page's component.
        assertEquals(1, containers.size());
        for (Object item : containers.get(0).getData().getJSONArray("list")) {
            assertEquals("true", ((com.alibaba.fastjson.JSONObject) item).getString("hideButton"));
        }
        slot.showEditBtn();
        // showEditBtn is expected to restore the flag; only the first item is checked here.
        assertTrue(containers.get(0).getData().getJSONArray("list").getJSONObject(0).getString("hideButton").equals("false"));
    }
}
