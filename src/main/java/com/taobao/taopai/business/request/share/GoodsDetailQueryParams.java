/*
 * Query parameters for goods details; the item ids are held as an array and sent as one
 * comma-joined string.
 */
package com.taobao.taopai.business.request.share;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoodsDetailQueryParams implements Serializable {

    private String[] itemIds;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * fastjson serializes through this getter under the name itemIds, so {"1","2"} is sent as
     * "1,2"; an unset array gives null.
     */
    @JSONField(name = "itemIds")
    public String getItemIds() {
        return itemIds != null ? TextUtils.join(",", itemIds) : null;
    }

    /**
     * Keeps the varargs array itself; a caller passing an existing array shares it with this
     * object.
     */
    public void setItemIdList(String... itemids) {
        itemIds = itemids;
    }
}
