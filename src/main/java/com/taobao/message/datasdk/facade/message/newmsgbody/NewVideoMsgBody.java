package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.taobao.message.kit.util.ValueUtil;

import java.util.Map;

/**
 * The body of a video message (type 105): the video's link and cover ("url", "pic"), the local
 * files it was sent from, its length and size. Local paths may also be kept in the local ext.
 */
public class NewVideoMsgBody extends BaseMsgBody {

    public NewVideoMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    public String getUrl() {
        return ValueUtil.getString(originData, "url");
    }

    public String getPic() {
        return ValueUtil.getString(originData, "pic");
    }

    public String getLocalVideoPath() {
        return ValueUtil.getString(originData, "localVideoPath", ValueUtil.getString(dynamicExt, "localVideoPath"));
    }

    public String getLocalPicPath() {
        return ValueUtil.getString(originData, "localPicPath", ValueUtil.getString(dynamicExt, "localPicPath"));
    }

    public long getDuration() {
        return ValueUtil.getLong(originData, "duration", 0L);
    }

    public long getSize() {
        return ValueUtil.getLong(originData, "size", 0L);
    }

    public void setUrl(String url) {
        originData.put("url", url);
    }

    public void setPic(String pic) {
        originData.put("pic", pic);
    }

    public void setDuration(long duration) {
        originData.put("duration", duration);
    }

    public void setWidth(long width) {
        originData.put("width", width);
    }

    public void setHeight(long height) {
        originData.put("height", height);
    }
}
