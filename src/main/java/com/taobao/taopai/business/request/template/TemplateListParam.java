/*
 * Paging parameters for a template list request, starting at page 1 with 10 entries per page; the
 * version field is final and always 2.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TemplateListParam implements Serializable {
    public int currentPage = 1;
    public int pageSize = 10;
    public final int version = 2;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
