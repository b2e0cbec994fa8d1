/*
 * Holds what a message shows and links to, namely content text, a url and a picture address, as
 * the Serializable value MsgEntity keeps in msgPayload.
 */
package com.telmemex.msgcentersdk;

import java.io.Serializable;

public final class MsgPayload implements Serializable {
    /**
     *  消息内容
     */
    public String content;

    /**
     *  url
     */
    public String url;

    /**
     *  图片地址
     */
    public String picture;

    /**
     * Leaves all three fields null, and equals and hashCode dereference each one.
     */
    public MsgPayload() {}

    public MsgPayload(String content, String url, String picture) {
        this.content = content;
        this.url = url;
        this.picture = picture;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPicture() {
        return this.picture;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MsgPayload)) {
            return false;
        }

        MsgPayload castOther = (MsgPayload)other;
        // A null field on this instance throws NullPointerException, while a null only on the
        // other side makes the result false.
        return this.content.equals(castOther.content)
                && this.url.equals(castOther.url)
                && this.picture.equals(castOther.picture);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.content.hashCode();
        hash = hash * 31 + this.url.hashCode();
        hash = hash * 31 + this.picture.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Concatenation prints nulls as text, so new MsgPayload("hi", null, null) renders as
        // MsgPayload{content=hi,url=null,picture=null}.
        return "MsgPayload{"
                + "content="
                + this.content
                + ","
                + "url="
                + this.url
                + ","
                + "picture="
                + this.picture
                + "}";
    }
}
