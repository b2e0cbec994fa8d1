/*
 * Holds the text of one section header row; the adapter gives objects of this type the separator
 * layout and shows alphaContent.
 */
package com.taobao.message.groupchat.compat.groupmember;

import com.alibaba.wireless.depdog.Dog;

public class AlphaListDataObject {
    private String alphaContent;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public String getAlphaContent() {
        return alphaContent;
    }

    public void setAlphaContent(String alphaContent) {
        this.alphaContent = alphaContent;
    }
}
