/* Stand-in for the recording/editing engine (tixel): a sticker document read by StickerDocuments. */
package com.taobao.tixel.api.content;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class StickerDocument1 {
    final File dir;
    final JSONObject content;

    StickerDocument1(File dir, JSONObject content) {
        this.dir = dir;
        this.content = content;
    }
}
