/*
 * Serializable summary of one template in a list, with display strings, a duration kept as text
 * and a boolean free flag.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TemplateItemInfo implements Serializable {
    public String designerNick;
    public String tid;
    public String name;
    public String logoUrl;

    public String duration;
    public boolean free;

    public String templateTypeDesc;
    public String categoryDesc;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * free becomes true only for the exact string "1"; any other value, including null, gives
     * false.
     */
    public void setIsFree(String isFree) {
        free = "1".equals(isFree);
    }
}
