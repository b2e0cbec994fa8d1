/*
 * Runs DXCBUFeedsLottieLikeViewWidgetNode end to end under Robolectric. A DXRuntimeContext carries
 * a DinamicContext, which carries a RocUIComponent whose data the node reads and updates. The
 * mtop.mock.dir property points at a temporary folder in which each test writes a SUCCESS response
 * named after the favor API. Each test renders the node's view, clicks it, then polls the main
 * looper until the expected effect shows. The first test checks the tracked click and the favor
 * and favorCnt update. The second adds a coupon map and leaves trackInfo out.
 */
package com.alibaba.wireless.privatedomain.moments.widget.like;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.core.DataTrackEventListener;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Liking a feed from its template's like button: once the backend takes the like, the card's
 * favor flag and count go up and the click is tracked with the card's trackInfo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DXCBUFeedsLottieLikeViewWidgetNodeTest {

    /**
     * A fresh folder for each test, removed by JUnit afterwards; its path is the value given to
     * mtop.mock.dir.
     */
    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    /**
     * Clears both process-wide settings so later tests neither see the response folder nor report
     * to this listener.
     */
    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        DataTrack.getInstance().setDataTrackEventListener(null);
    }

    @Test
    public void acceptedLikeCountsUpAndTracksTheClick() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // Response body with a SUCCESS ret and empty data, stored under the API name and version.
        Files.write(new File(responses.getRoot(), "mtop.1688.private.domain.feed.favor_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        final List<String> clicks = new ArrayList<>();
        // Records only clicks, each as "controlName spm scm", so one string comparison checks the
        // name and both tracking fields at once.
        DataTrack.getInstance().setDataTrackEventListener(new DataTrackEventListener() {
            public void pageEnter(Object page, String pageName) {}
            public void pageLeave(Object page, String pageName) {}
            public void viewAppear(String pageName, String controlName, Map<String, String> args, View view) {}
            public void viewDisappear(String pageName, String controlName, Map<String, String> args, View view) {}
            public void viewClick(String pageName, String controlName, Map<String, String> args) {
                clicks.add(controlName + " " + args.get("spm") + " " + args.get("scm"));
            }
            public void pageScrollStart(String pageName, String controlName, Map<String, String> args) {}
            public void pageScrollEnd(String pageName, String controlName, Map<String, String> args) {}
        });

        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare card: a plain View and Object as its transfer class, since only its data matters
        // here.
        RocUIComponent card = new RocUIComponent<Object>(activity) {
            @Override
            protected View createView() {
                return new View(activity);
            }

            @Override
            public Class<Object> getTransferClass() {
                return Object.class;
            }
        };
        DinamicComponentData data = new DinamicComponentData();
        // Stored as the string "2"; after the like it must read back as the int 3.
        data.put("favorCnt", "2");
        // The tracked click must report spmd's value as spm and scm as s-7.
        data.put("trackInfo", JSONObject.parseObject("{\"spmd\":\"moments.feed.like.1\",\"scm\":\"s-7\"}"));
        card.setData(data);
        // Links the card to the runtime context, which is how the node reaches the data it reads
        // and updates.
        DinamicContext dinamicContext = new DinamicContext(activity);
        dinamicContext.setUiComponent(card);
        DXRuntimeContext runtimeContext = new DXRuntimeContext(activity);
        runtimeContext.setUserContext(dinamicContext);

        DXCBUFeedsLottieLikeViewWidgetNode node = new DXCBUFeedsLottieLikeViewWidgetNode();
        node.setDXRuntimeContext(runtimeContext);
        // Attributes are set before the view is created and rendered.
        node.onSetStringAttribute(DXCBUFeedsLottieLikeViewWidgetNode.DXCBUFEEDSLOTTIELIKEVIEW_FEEDID, "F9");
        node.onSetStringAttribute(DXCBUFeedsLottieLikeViewWidgetNode.DXCBUFEEDSLOTTIELIKEVIEW_NORMALIMAGEURL, "normal.png");
        View view = node.onCreateView(activity);
        node.onRenderView(activity, view);
        view.performClick();
        // Up to 50 rounds of 100 ms, about 5 seconds, stopping once a click has been tracked. Each
        // round idles the main looper so posted callbacks run.
        for (int i = 0; i < 50 && clicks.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // Exactly one click event, named click_thumb, with spm taken from trackInfo's spmd.
        assertEquals("[click_thumb moments.feed.like.1 s-7]", clicks.toString());
        JSONObject updated = (JSONObject) card.getData();
        assertEquals("true", updated.getString("favor"));
        // The seeded "2" plus one.
        assertEquals(3, updated.getIntValue("favorCnt"));
    }

    @Test
    public void likeWithACouponOnACardWithoutTrackInfoIsTaken() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Files.write(new File(responses.getRoot(), "mtop.1688.private.domain.feed.favor_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RocUIComponent card = new RocUIComponent<Object>(activity) {
            @Override
            protected View createView() {
                return new View(activity);
            }

            @Override
            public Class<Object> getTransferClass() {
                return Object.class;
            }
        };
        DinamicComponentData data = new DinamicComponentData();
        // No trackInfo on this card, so the like must go through without tracking data.
        data.put("favorCnt", "2");
        card.setData(data);
        DinamicContext dinamicContext = new DinamicContext(activity);
        dinamicContext.setUiComponent(card);
        DXRuntimeContext runtimeContext = new DXRuntimeContext(activity);
        runtimeContext.setUserContext(dinamicContext);

        DXCBUFeedsLottieLikeViewWidgetNode node = new DXCBUFeedsLottieLikeViewWidgetNode();
        node.setDXRuntimeContext(runtimeContext);
        node.onSetStringAttribute(DXCBUFeedsLottieLikeViewWidgetNode.DXCBUFEEDSLOTTIELIKEVIEW_FEEDID, "F9");
        node.onSetStringAttribute(DXCBUFeedsLottieLikeViewWidgetNode.DXCBUFEEDSLOTTIELIKEVIEW_NORMALIMAGEURL, "normal.png");
        // A likeCoupon map with an extraInfo entry, set before view creation like the string
        // attributes.
        node.onSetMapAttribute(DXCBUFeedsLottieLikeViewWidgetNode.DXCBUFEEDSLOTTIELIKEVIEW_LIKECOUPON,
                JSONObject.parseObject("{\"extraInfo\":\"c1\"}"));
        View view = node.onCreateView(activity);
        node.onRenderView(activity, view);
        view.performClick();
        // Waits for favor to become "true" instead of a tracked click, since no listener is
        // installed in this test.
        for (int i = 0; i < 50 && !"true".equals(((JSONObject) card.getData()).getString("favor")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // The count goes from 2 to 3 here as well.
        assertEquals(3, ((JSONObject) card.getData()).getIntValue("favorCnt"));
    }
}
