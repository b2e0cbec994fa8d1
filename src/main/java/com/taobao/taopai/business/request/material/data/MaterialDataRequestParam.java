/*
 * Paged request for material items, filtered by material subtype, template, category and channel.
 */
package com.taobao.taopai.business.request.material.data;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialDataRequestParam implements Serializable {
    /**
     * Fixed serialVersionUID keeps Java-serialized forms compatible as long as the fields stay the
     * same.
     */
    private static final long serialVersionUID = 2638440041539678331L;
    public int materialType;//素材子类型
    /**
     * templateId and categoryId are boxed Long, so the constructor can take null for them, unlike
     * the int fields.
     */
    public Long templateId;//模板ID
    public Long categoryId;
    public String channelCode;
    public int currentPage;
    public int pageSize;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MaterialDataRequestParam(int materialType, Long templateId, Long categoryId, String channelCode, int currentPage, int pageSize) {
        this.materialType = materialType;
        this.templateId = templateId;
        this.categoryId = categoryId;
        this.channelCode = channelCode;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
