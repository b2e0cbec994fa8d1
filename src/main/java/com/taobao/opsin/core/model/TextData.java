package com.taobao.opsin.core.model;

/**
 * A text to be checked.
 */
public class TextData implements IRawData {

    public String text;
}
