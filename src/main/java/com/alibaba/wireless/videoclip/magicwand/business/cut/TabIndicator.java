/*
 * Static lookup from each cut-edit tab key to its label string and its selected and unselected
 * icon drawables, filled once when the class loads. The key strings also name pages elsewhere: the
 * presenter asks the pager adapter for the page under CUTEDIT_TEXT_TAB to clear the text
 * selection. Each IndicatorItem just bundles the three resource ids.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

import java.util.HashMap;

class TabIndicator {
    public static final String CUTEDIT_VIDEO_TAB = "cutedit_video_tab";
    public static final String CUTEDIT_TEXT_TAB = "cutedit_text_tab";

    public static class IndicatorItem {
        public int iconRes;
        public int textRes;
        public int unselectIconRes;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * Arguments come text first, then the selected icon, then the unselected icon, an order
         * that differs from the field order.
         */
        public IndicatorItem(int textRes, int iconRes, int unselectIconRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.unselectIconRes = unselectIconRes;
        }
    }

    /**
     * Public and mutable; a lookup for a key not put here yields null.
     */
    public static final HashMap<String, IndicatorItem> sIndicatorMap = new HashMap<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        sIndicatorMap.put(CUTEDIT_VIDEO_TAB, new IndicatorItem(R.string.cutedit_video_tab, R.drawable.cutedit_video_tab_select,
                R.drawable.cutedit_video_tab_unselect));
        sIndicatorMap.put(CUTEDIT_TEXT_TAB, new IndicatorItem(R.string.cutedit_text_tab, R.drawable.cutedit_text_tab_select,
                R.drawable.cutedit_text_tab_unselect));
    }
}
