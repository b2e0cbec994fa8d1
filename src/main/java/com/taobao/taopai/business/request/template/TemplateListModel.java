/*
 * Serializable page of template list results: total and current paging counters, plus that page's
 * TemplateItemInfo entries in module.
 */
package com.taobao.taopai.business.request.template;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateListModel implements Serializable {
    public int totalCount;
    public int totalPage;
    public int currentage;
    public ArrayList<TemplateItemInfo> module;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
