package com.taobao.mira.core.model;

import java.io.Serializable;

/**
 * A text of the live room to be checked (e.g. a chat line).
 */
public class TextData implements Serializable {

    public String text;
    public long timestamp;
}
