/*
 * Serializable description of a video to bind to a goods item, with file, seller, title, cover,
 * duration, aspect and item fields plus optional anchor data. Anchor data nests as
 * AnchorInfoParam, holding an item id, a main category id and a list of Anchor entries, each a tag
 * name paired with a time.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class BindGoodsVideoParams implements Serializable {
    public String fileId;
    public String sellerId;
    public String title;
    public String cover;
    public String duration;
    public String rippleType = "itemBind";//波纹样式
    public String aspect; //视频比例
    public String itemId; // 当前绑定的商品id
    public String content;
    public AnchorInfoParam anchorInfo;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * The constructor stores the given list reference, so changing that list later changes this
     * object too.
     */
    public static class AnchorInfoParam implements Serializable {
        public String itemId;
        public String mainCateId;
        public ArrayList<Anchor> anchors;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public AnchorInfoParam(String itemId, String mainCateId, ArrayList<Anchor> anchors) {
            this.itemId = itemId;
            this.mainCateId = mainCateId;
            this.anchors = anchors;
        }
    }


    /**
     * time is kept as a String, so its unit and format are up to whoever fills it in.
     */
    public static class Anchor implements Serializable {
        public String tagName;
        public String time;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public Anchor(String tagName, String time) {
            this.tagName = tagName;
            this.time = time;
        }
    }

}
