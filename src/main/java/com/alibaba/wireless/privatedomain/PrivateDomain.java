/*
 * Registers the private-domain features with the app's frameworks in one init call. Six web-bridge
 * handler classes go to WVPluginManager under string names, and a download plugin factory goes to
 * PluginCenter. Three widget builders and five event handlers go to the engine from
 * RocDinamicxManager under fixed long keys. A purchase navigation interceptor is added to Navn
 * under its own key, and RealtimeReport is started last. The two static maps hold weak references
 * to web views and components, keyed by integer and by string.
 */
package com.alibaba.wireless.privatedomain;

import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;

import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.IPluginFactory;
import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.privatedomain.moments.event.DXCbu_private_behavior_reportEventHandler;
import com.alibaba.wireless.privatedomain.moments.event.DXCbu_private_delete_momentEventHandler;
import com.alibaba.wireless.privatedomain.moments.event.DXCbu_private_followEventHandler;
import com.alibaba.wireless.privatedomain.moments.event.DXCbu_private_switch_tabEventHandler;
import com.alibaba.wireless.privatedomain.moments.event.DXDownload_fileEventHandler;
import com.alibaba.wireless.privatedomain.moments.event.DownloadFileHandler;
import com.alibaba.wireless.privatedomain.moments.event.DownloadFilePlugin;
import com.alibaba.wireless.privatedomain.moments.event.FirstScreenHandler;
import com.alibaba.wireless.privatedomain.moments.event.GetPurchaseToolJSBridge;
import com.alibaba.wireless.privatedomain.moments.event.MomentsStatusSyncHandler;
import com.alibaba.wireless.privatedomain.moments.event.PrivateDomainHandler;
import com.alibaba.wireless.privatedomain.moments.event.SelectGoodsHandler;
import com.alibaba.wireless.privatedomain.moments.widget.expandtext.DXCBUExpandableTextViewWidgetNode;
import com.alibaba.wireless.privatedomain.moments.widget.fullParentView.DXCBUFullParentViewWidgetNode;
import com.alibaba.wireless.privatedomain.moments.widget.like.DXCBUFeedsLottieLikeViewWidgetNode;
import com.alibaba.wireless.privatedomain.purchase.PrivatePurchaseInterceptor;
import com.alibaba.wireless.privatedomain.track.RealtimeReport;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 私域
 */
public class PrivateDomain {

    /**
     * Entries hold weak references, so a map entry does not keep its web view or component alive,
     * and get on a cleared reference returns null, which readers must check.
     */
    public static Map<Integer, WeakReference<IWVWebView>> statusSyncWebViews = new HashMap<>();
    /**
     * A plain HashMap is not synchronized, so reads and writes from several threads need outside
     * locking.
     */
    public static Map<String, WeakReference<RocUIComponent>> statusSyncComponents = new HashMap<>();

    public static void init() {
        // Handlers are registered by class, so the manager creates the instances itself; the
        // string name is the one callers use to reach each handler.
        WVPluginManager.registerPlugin("AliDownload", DownloadFileHandler.class);
        WVPluginManager.registerPlugin("SYJHDPurchaseTool", GetPurchaseToolJSBridge.class);
        WVPluginManager.registerPlugin("MomentsStatusSync", MomentsStatusSyncHandler.class);
        WVPluginManager.registerPlugin("PrivateDomain", PrivateDomainHandler.class);
        WVPluginManager.registerPlugin("FirstScreen", FirstScreenHandler.class);
        WVPluginManager.registerPlugin("SelectGoods", SelectGoodsHandler.class);

        // The factory returns a new DownloadFilePlugin on each getPlugin call, so no plugin state
        // is shared between callers.
        PluginCenter.getInstance().registerPlugin("AliDownload", new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new DownloadFilePlugin();
            }
        });

        // The engine binds each long key to the builder passed with it; these keys must stay
        // exactly as written, or templates that use them no longer find their widget.
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(-2418441553726729181L, new DXCBUExpandableTextViewWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(-3006976110590278525L, new DXCBUFullParentViewWidgetNode.Builder());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerWidget(7009274079968679016L, new DXCBUFeedsLottieLikeViewWidgetNode.Builder());
        // Each event handler is a single instance registered once under its key, so it serves
        // every event sent to that key.
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(6079917005744289380L, new DXDownload_fileEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(712388361409625496L, new DXCbu_private_followEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(1714063627417482545L, new DXCbu_private_switch_tabEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(8546039805685387886L, new DXCbu_private_delete_momentEventHandler());
        RocDinamicxManager.getInstance().getDinamicXEngine().registerEventHandler(255107361734618969L, new DXCbu_private_behavior_reportEventHandler());

        //注册跳转拦截
        PrivatePurchaseInterceptor privatePurchaseInterceptor = new PrivatePurchaseInterceptor();
        // The interceptor supplies its own key, so the registration and the interceptor cannot
        // fall out of step.
        Navn.from().registeInterceptor(privatePurchaseInterceptor.getKey(), privatePurchaseInterceptor);

        // Reporting starts only after all plugins, widgets, handlers and the interceptor are
        // registered.
        RealtimeReport.getInstance().init();
    }
}
