/*
 * Registers a recording sku service by class name, fires the feed card's to-sku event handler with
 * an offer id and a sku list, and checks the arguments the service was asked to show.
 */
package com.alibaba.wireless.video.shortvideo.dinamicx;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.sku.NullSkuService;
import com.alibaba.wireless.sku.SkuAddCartListener;
import com.alibaba.wireless.sku.SkuService;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed card's "to sku" event opens the sku panel of the card's offer with the card's sku list.
 */
@RunWith(RobolectricTestRunner.class)
public class DXSortVideoProduceToSkuTest {

    /**
     * Extends the do-nothing sku service and overrides only showSku, recording its three string
     * arguments as one line.
     */
    public static class RecordingSkuService extends NullSkuService {
        /**
         * The field is static because the service manager creates the instance from its class
         * name, so the test never holds that instance.
         */
        static String shown;

        @Override
        public void showSku(Context context, String offerId, String pageTabId, String activity, SkuAddCartListener listener) {
            shown = offerId + " " + pageTabId + " " + activity;
            // Calls the listener at once, so the handler's add-to-cart callback also runs inside
            // handleEvent.
            listener.onSkuAddedToCart();
        }
    }

    @Test
    public void eventOpensTheOffersSkuPanel() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Later lookups of SkuService are expected to yield the recording class in place of the
        // default.
        ServiceManager.register(SkuService.class, RecordingSkuService.class.getName());

        // The offer id comes first in the arguments, then the sku list parsed from JSON. The event
        // itself is null.
        new DXSort_video_produce_to_skuEventHandler().handleEvent(null,
                new Object[]{"o1", JSON.parseArray("[{\"skuId\":\"s1\"}]")},
                new DXRuntimeContext(RuntimeEnvironment.getApplication()));

        // The sku list reaches showSku as its JSON text in the pageTabId slot, and the activity
        // argument is the literal order, giving "o1 [{"skuId":"s1"}] order".
        assertEquals("o1 [{\"skuId\":\"s1\"}] order", RecordingSkuService.shown);
    }
}
