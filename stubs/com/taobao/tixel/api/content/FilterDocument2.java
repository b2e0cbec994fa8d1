/* Stand-in for the recording/editing engine (tixel): a filter document read by StickerDocuments. */
package com.taobao.tixel.api.content;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class FilterDocument2 {
    final File dir;
    final JSONObject content;

    FilterDocument2(File dir, JSONObject content) {
        this.dir = dir;
        this.content = content;
    }
}
