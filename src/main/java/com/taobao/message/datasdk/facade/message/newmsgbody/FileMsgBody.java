package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * The body of a file message (type 107): its "fileMeta" (id, name, size, type of the file).
 */
public class FileMsgBody extends BaseMsgBody {

    public FileMsgBody(Map<String, Object> originData) {
        super(originData);
    }

    /**
     * The file meta as JSON text; null when the message has none.
     */
    public String getFileMeta() {
        Object meta = originData.get("fileMeta");
        if (meta == null || meta instanceof String) {
            return (String) meta;
        }
        return JSON.toJSONString(meta);
    }
}
