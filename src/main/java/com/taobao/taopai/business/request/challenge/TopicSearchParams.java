/*
 * Topic search query sent as JSON with the keys keyWords, pageSize and pageNo. The sole
 * constructor overwrites both defaults, so the initial values 20 and 1 are always replaced by the
 * caller's values.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TopicSearchParams implements Serializable{

    public String keyWords;    // 搜索关键字
    public int pageSize = 20;  // 分页大小
    public int pageNo = 1;     // 页码

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public TopicSearchParams(String keywords, int pageNo, int pageSize) {
        this.keyWords = keywords;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
