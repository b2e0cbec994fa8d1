/*
 * Declares saveToJson, whose JSONArray result type is the empty class nested here, not the
 * imported one.
 */
package com.taobao.taopai.business.image.edit.tag;

import com.alibaba.fastjson.JSONArray;

public interface TagManager {
    JSONArray saveToJson();

    public interface ITagChangedListener {
    }

    public class JSONArray {
    }
}
