/*
 * Handles a template click event that opens the product specification picker for one offer and
 * records analytics around it. handleEvent reads an offer id and a JSON array from the event
 * arguments and reports the button click. It then asks the SkuService found through ServiceManager
 * to show its picker, passing the array as JSON text. When the user adds the item to the cart, the
 * listener reports that action through UT logging, user-action tracing and the real-time report,
 * all keyed by the same offer id.
 */
package com.alibaba.wireless.video.shortvideo.dinamicx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.livecore.common.UTCoreTypes;
import com.alibaba.wireless.livecore.core.LiveCoreBusiness;
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper;
import com.alibaba.wireless.livecore.util.TraceUserAction;
import com.alibaba.wireless.sku.SkuAddCartListener;
import com.alibaba.wireless.sku.SkuService;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import java.util.HashMap;

public class DXSort_video_produce_to_skuEventHandler extends DXAbsEventHandler{
    public static final long DX_EVENT_SORT_VIDEO_PRODUCE_TO_SKU = -6831340883604924260L;

    static {
        Dog.watch(185, "com.alibaba.wireless:divine_video_player");
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(objects, context);
    }

    @Override
    public void handleEvent(DXEvent dxEvent, Object[] objects, DXRuntimeContext context) {
        // Without arguments there is nothing to show, so the event is dropped. The code below
        // expects at least two arguments: a String offer id first and a JSONArray second.
        if (objects == null) {
            return;
        }
        // Declared final so the anonymous listener below can capture it after handleEvent returns.
        final String offerId = (String)objects[0];
        String json = JSON.toJSONString((JSONArray) objects[1]);
        // The click is reported before the service lookup, so it is counted even when no picker
        // can be opened.
        RealTimeReportHelper.reportAddButtonClick(offerId);
        SkuService service = ServiceManager.get(SkuService.class);
        // The service may not be registered; in that case nothing further happens after the click
        // report.
        if (service != null) {
            service.showSku(context.getContext(), offerId, json, "order", new SkuAddCartListener() {
                @Override
                public void onSkuAddedToCart() {
                    HashMap<String, String> parames = new HashMap<String, String>();
                    parames.put("OfferId", offerId);
                    parames.put("action", "add_shop_cart");
                    // UT arguments are merged after the two fixed keys, so a UT argument named
                    // OfferId or action would replace the value set just above.
                    parames.putAll(UTCoreTypes.getUtArgs());
                    UTLog.pageButtonClickExt("Live_LiveRoomjiagousucess", parames);
                    LiveCoreBusiness.traceUserAction("LIVE_ROOM", "ADD_SHOP_CART", TraceUserAction.getTraceUserArgs(), offerId, "0", "");
                    // The same map, including the merged UT arguments, is reused for the real-time
                    // add-to-cart report.
                    RealTimeReportHelper.reportAddtoCart(parames);
                }

                @Override
                public void onCanceld() {

                }
            });
        }
    }
}
