package com.taobao.message.datasdk.facade.message.newmsgbody;

/**
 * A linked part of a message text: from index, length characters, opening url.
 */
public class ActivePart {

    public int index;
    public int length;
    public String url;
}
