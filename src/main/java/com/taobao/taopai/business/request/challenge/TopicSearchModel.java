/*
 * One page of topic search results with its paging data: page size, total count, page number and
 * maximum page.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicSearchModel implements Serializable {
    public ArrayList<TopicInfo> model;
    public int pageSize;
    public int totalCount;
    public int pageNo;
    public int maxPage;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
