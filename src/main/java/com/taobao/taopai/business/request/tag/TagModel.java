/*
 * Serializable container for tag data with two lists: AnchorTextDO entries that each wrap one text
 * string, and AnchorTipDO entries that each wrap one tip string.
 */
package com.taobao.taopai.business.request.tag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class TagModel implements Serializable {
    public ArrayList<AnchorTextDO> anchorTextDOList;

    public ArrayList<AnchorTipDO> anchorTipDOList;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * One entry of anchorTextDOList, holding a single text string.
     */
    public static class AnchorTextDO {
        public String text;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }

    /**
     * One entry of anchorTipDOList, holding a single tip string.
     */
    public static class AnchorTipDO {
        public String tip;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }
    }
}
