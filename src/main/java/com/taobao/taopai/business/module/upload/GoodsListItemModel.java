/*
 * Adds a mutable selected flag to a goods item record; each constructor fills title, category,
 * picture URL and item id, and selection is false unless passed in.
 */
package com.taobao.taopai.business.module.upload;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.qianniu.request.FetchGoodsResultModel;

public class GoodsListItemModel extends FetchGoodsResultModel.GoodsItemDTO {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public GoodsListItemModel() {
    }

    public GoodsListItemModel(String title, String category, String picUrl, String itemId) {
        this(title, category, picUrl, itemId, false);
    }

    public GoodsListItemModel(String title, String category, String picUrl, String itemId, boolean selected) {
        this.title = title;
        this.category = category;
        this.picUrl = picUrl;
        this.itemId = itemId;
        this.selected = selected;
    }

    /**
     * Copies only these four fields from dto, so selected starts false; dto must not be null.
     */
    public GoodsListItemModel(FetchGoodsResultModel.GoodsItemDTO dto) {
        this(dto.title, dto.category, dto.picUrl, dto.itemId);
    }

    public boolean selected;
}
