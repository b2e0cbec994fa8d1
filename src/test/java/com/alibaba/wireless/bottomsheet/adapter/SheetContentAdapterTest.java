package com.alibaba.wireless.bottomsheet.adapter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.bottomsheet.container.H5SheetContent;
import com.alibaba.wireless.bottomsheet.container.Weex2SheetContent;
import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

import org.junit.Test;

/**
 * Which content a sheet gets by its content type: the default adapter falls back to a web page,
 * the base adapter makes only web pages.
 */
public class SheetContentAdapterTest {

    private static BottomSheetConfig config(String type) {
        BottomSheetConfig config = new BottomSheetConfig();
        config.setContentType(type);
        config.setContentUrl("https://example.com/sheet");
        return config;
    }

    @Test
    public void contentFollowsTheContentType() {
        DefaultSheetContentAdapter byDefault = new DefaultSheetContentAdapter();
        assertTrue(byDefault.onCreate(null, config("weex2.0"), null) instanceof Weex2SheetContent);
        assertTrue(byDefault.onCreate(null, config(null), null) instanceof H5SheetContent);

        BaseSheetContentAdapter base = new BaseSheetContentAdapter();
        assertTrue(base.onCreate(null, config("h5"), null) instanceof H5SheetContent);
        assertNull(base.onCreate(null, config("weex2.0"), null));
    }
}
