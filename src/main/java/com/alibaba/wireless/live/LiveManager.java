/*
 * Registers the live module's view builders, event handlers, data parsers and components with the
 * Dinamic, DinamicX, component and WindVane embed view registries. init is the entry point, and
 * later calls return early once its static flag is set. The Dinamic helpers wrap their calls in
 * try/catch, so a failed registration is printed and the following ones still run.
 */
package com.alibaba.wireless.live;

import android.taobao.windvane.embed.WVEVManager;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.live.banner.BannerComponent;
import com.alibaba.wireless.live.business.list.cybert.component.LiveTabStreamComponent;
import com.alibaba.wireless.live.business.list.cybert.component.LiveTabStreamComponentV2;
import com.alibaba.wireless.live.dinamic.CountDownChangeEventHandler;
import com.alibaba.wireless.live.dinamic.CurrentTimeMillisDataParser;
import com.alibaba.wireless.live.dinamic.HFavorConstructor;
import com.alibaba.wireless.live.dinamic.IsInTimeDataParser;
import com.alibaba.wireless.live.dinamic.event.SubscribeEvent;
import com.alibaba.wireless.live.dinamicx.DXCBUBubbleViewWidgetNode;
import com.alibaba.wireless.live.dinamicx.DXHFavorViewWidgetNode;
import com.alibaba.wireless.live.dinamicx.DXLiveCountDownFinishEventHandler;
import com.alibaba.wireless.live.dinamicx.DXLive_subscribe_eventEventHandler;
import com.alibaba.wireless.live.view.DXLabelLayoutWidgetNode;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.roc.event.OpenUrlEventHandler;
import com.alibaba.wireless.roc.register.ComponentRegister;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.video.embed.CBUEmbedVideoView;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamic.exception.DinamicException;

public class LiveManager {
    /**
     * A plain static with no locking. It is set before any registration runs, so if a later step
     * throws, a second init call still returns early and does not retry.
     */
    private static boolean sInit = false;
    public static void init() {
        if (sInit) {
            return;
        }
        sInit = true;
        registerDinamic();
        registerEventHandler();
        registerDataParser();
        registerComponent();
        // DinamicX widgets and event handlers are registered under fixed long ids, not the string
        // names that the Dinamic calls above use. Each id must stay paired with its builder or
        // handler.
        RocDinamicxManager.getInstance()
                          .getDinamicXEngine()
                          .registerWidget(8658449095171334050L,
                                          new DXHFavorViewWidgetNode.Builder());
        RocDinamicxManager.getInstance()
                          .getDinamicXEngine()
                          .registerWidget(6122987791781238478L,
                                          new DXCBUBubbleViewWidgetNode.Builder());
        RocDinamicxManager.getInstance()
            .getDinamicXEngine()
            .registerWidget(2749076385943928681L,
                new DXLabelLayoutWidgetNode.Builder());
        RocDinamicxManager.getInstance()
                          .getDinamicXEngine()
                          .registerEventHandler(-3896311487625324091L,
                                                new DXLiveCountDownFinishEventHandler());
        RocDinamicxManager.getInstance()
                          .getDinamicXEngine()
                          .registerEventHandler(5313427227896428134L,
                                                new DXLive_subscribe_eventEventHandler());


        // Runs after the Dinamic helpers, and errors those helpers catch do not stop it.
        WVEVManager.registerEmbedView("cbu_liveVideo", CBUEmbedVideoView.class, true);
    }

    private static void registerDinamic() {
        try {
           Dinamic.registerView("HFavorView", new HFavorConstructor());
        } catch (DinamicException ex) {
            ex.printStackTrace();
        }
    }

    private static void registerEventHandler() {
        // Both handlers share one try, so if the first registration throws, the second is skipped.
        // Any Exception is caught here, not just DinamicException, and the trace is printed only
        // in debug builds.
        try {
            Dinamic.registerEventHandler("subscribe_event", new SubscribeEvent());
            Dinamic.registerEventHandler("live_gotoTab", new OpenUrlEventHandler());
        } catch (Exception ex) {
            if (Global.isDebug()) {
                ex.printStackTrace();
            }
        }
        try {
            // Kept in its own try, so it is attempted even when the block above failed.
            Dinamic.registerEventHandler("liveCountDown", new CountDownChangeEventHandler());
        } catch (DinamicException ex) {
            ex.printStackTrace();
        }
    }

    private static void registerDataParser() {
        try {
            // Each parser has its own try, so a failure registering currentTimeMillis does not
            // stop isInTime from being registered.
            Dinamic.registerParser("currentTimeMillis", new CurrentTimeMillisDataParser());
        } catch (DinamicException ex) {
            ex.printStackTrace();
        }
        try {
            Dinamic.registerParser("isInTime", new IsInTimeDataParser());
        } catch (DinamicException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers factories rather than instances, and each lambda builds a new component on the
     * application context when invoked. This method is public and not guarded by sInit, so calling
     * it directly repeats all three registrations.
     */
    public static void registerComponent() {
        ComponentRegister.register("livestream_tab_component", () -> new LiveTabStreamComponent(AppUtil.getApplication().getApplicationContext()));
        ComponentRegister.register("livestream_tab_component_v2", () -> new LiveTabStreamComponentV2(AppUtil.getApplication().getApplicationContext()));
        ComponentRegister.register("__grid_live_list_grid_recommone_view", () -> new BannerComponent(AppUtil.getApplication().getApplicationContext()));
    }
}
