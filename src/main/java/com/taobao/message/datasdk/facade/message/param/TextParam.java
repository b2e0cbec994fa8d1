package com.taobao.message.datasdk.facade.message.param;

import java.util.Map;

/**
 * A text message to send: its text and the extra fields that travel with it.
 */
public class TextParam {

    private final String text;
    private Map<String, Object> ext;

    public TextParam(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }
}
