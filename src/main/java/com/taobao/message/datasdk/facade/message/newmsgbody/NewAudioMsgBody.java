package com.taobao.message.datasdk.facade.message.newmsgbody;

import com.taobao.message.kit.util.ValueUtil;

import java.util.Map;

/**
 * The body of a voice message (type 104): its link (the local file until uploaded), length in
 * seconds, format ("suffix"), size and file id, and an ext of its own (the wave, the recognised
 * text). The local file's path is kept in the dynamic ext.
 */
public class NewAudioMsgBody extends BaseMsgBody {

    public NewAudioMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    public long getDuration() {
        return ValueUtil.getLong(originData, "duration", 0L);
    }

    public void setDuration(long duration) {
        originData.put("duration", duration);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getExt() {
        Object ext = originData.get("ext");
        return ext instanceof Map ? (Map<String, Object>) ext : null;
    }

    public void setExt(Map<String, Object> ext) {
        originData.put("ext", ext);
    }

    public String getAudioLocalPath() {
        return ValueUtil.getString(dynamicExt, "audioLocalPath");
    }

    public void setAudioLocalPath(String path) {
        dynamicExt.put("audioLocalPath", path);
    }

    public void setUrl(String url) {
        originData.put("url", url);
    }

    public void setSuffix(String suffix) {
        originData.put("suffix", suffix);
    }

    public void setSize(long size) {
        originData.put("size", size);
    }

    public void setFileId(String fileId) {
        originData.put("fileId", fileId);
    }
}
