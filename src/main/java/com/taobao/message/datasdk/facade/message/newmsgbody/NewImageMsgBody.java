package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.taobao.message.kit.util.ValueUtil;

import java.util.Map;

/**
 * The body of a picture message (type 102): its link, the local file it was sent from, its size and
 * whether the original was sent. Fields are read under their own names ("url", "localUrl",
 * "original", as the senders write them); local paths may also be kept in the local ext.
 */
public class NewImageMsgBody extends BaseMsgBody {

    public NewImageMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    public String getUrl() {
        return ValueUtil.getString(originData, "url");
    }

    public String getLocalUrl() {
        return ValueUtil.getString(originData, "localUrl", ValueUtil.getString(dynamicExt, "localUrl"));
    }

    public String getLocalThumbnailPath() {
        return ValueUtil.getString(originData, "localThumbnailPath", ValueUtil.getString(dynamicExt, "localThumbnailPath"));
    }

    public boolean isOriginal() {
        return ValueUtil.getBoolean(originData, "original");
    }

    public int getWidth() {
        return ValueUtil.getInteger(originData, "width");
    }

    public int getHeight() {
        return ValueUtil.getInteger(originData, "height");
    }

    public long getSize() {
        return ValueUtil.getLong(originData, "size", 0L);
    }

    public void setUrl(String url) {
        originData.put("url", url);
    }

    public void setOriginal(boolean original) {
        originData.put("original", original);
    }

    public void setWidth(int width) {
        originData.put("width", width);
    }

    public void setHeight(int height) {
        originData.put("height", height);
    }

    public String getSuffix() {
        return ValueUtil.getString(originData, "suffix");
    }

    public void setSuffix(String suffix) {
        originData.put("suffix", suffix);
    }

    /**
     * Whether the picture shows without a bubble around it.
     */
    public boolean isHideMessageBubble() {
        return ValueUtil.getBoolean(originData, "hideMessageBubble");
    }

    public void setHideMessageBubble(boolean hide) {
        originData.put("hideMessageBubble", hide);
    }
}
