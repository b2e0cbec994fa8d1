/*
 * Query for one page of templates, sent as JSON through its public fields. Field initializers run
 * before the constructor, which overwrites every field except clientVersion, so 1 for
 * clientVersion is the only default a caller ever sees.
 */
package com.taobao.taopai.business.request.areffects;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ArTemplateListRequestParams implements Serializable {

    private static final long serialVersionUID = 183738643977616732L;
    /**
     * Like the other defaults, "6" is replaced by the constructor argument, even when that
     * argument is null.
     */
    public String materialType = "6";            // 素材引擎的类型
    public String styleCode = null;              // 样式
    public int channelCode = 1;       // 0=其他  1= TAOBAO
    public int clientVersion = 1;              // 客户端版本
    public int currentPage = 1;                        // 页码  默认为1
    /**
     * The 0 default never survives construction; the constructor always sets the caller's page
     * size.
     */
    public int pageSize = 0;                           // 每页几个结果

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ArTemplateListRequestParams(int channelCode, int currentPage, int pageSize, String materialType, String styleCode) {
        this.channelCode = channelCode;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.materialType = materialType;
        this.styleCode = styleCode;
    }
}
