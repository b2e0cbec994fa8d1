/*
 * Wraps the origin data map of an animated picture message with typed accessors. Each setter
 * writes straight into that map under a fixed key, and each getter reads it back through
 * ValueUtil. Because BaseMsgBody keeps the map it was given when that map is non-null, changes
 * show up in the caller's map.
 */
package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.taobao.message.kit.util.ValueUtil;

import java.util.Map;

/**
 * The body of an animated picture message (type 103): the link of its GIF ("gifUrl").
 */
public class NewImageExMsgBody extends BaseMsgBody {

    public NewImageExMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    /**
     * Read with no default, so an absent key gives whatever ValueUtil.getString returns then.
     */
    public String getGifUrl() {
        return ValueUtil.getString(originData, "gifUrl");
    }

    public void setGifUrl(String gifUrl) {
        originData.put("gifUrl", gifUrl);
    }

    /**
     * The url key is written here but never read by this class. The GIF link itself lives under
     * gifUrl.
     */
    public void setUrl(String url) {
        originData.put("url", url);
    }

    /**
     * The size is read with ValueUtil.getInteger and returned as int. The setters store boxed
     * Integers under the same keys.
     */
    public int getWidth() {
        return ValueUtil.getInteger(originData, "width");
    }

    public void setWidth(int width) {
        originData.put("width", width);
    }

    public int getHeight() {
        return ValueUtil.getInteger(originData, "height");
    }

    public void setHeight(int height) {
        originData.put("height", height);
    }

    public String getMimeType() {
        return ValueUtil.getString(originData, "mimeType");
    }

    public void setMimeType(String mimeType) {
        originData.put("mimeType", mimeType);
    }

    /**
     * The file id can only be set; this class has no getter for it.
     */
    public void setFileId(String fileId) {
        originData.put("fileId", fileId);
    }
}
