/*
 * Request for material categories in a business line, narrowed by material type and an optional
 * template id.
 */
package com.taobao.taopai.business.request.material.type;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialTypeRequestParams implements Serializable {
    private static final long serialVersionUID = -3779429499764370484L;
    public String bizLine;
    public int materialType;
    /**
     * Starts at 2, but the only constructor overwrites it with its argument, so the default never
     * shows on a built object.
     */
    public int clientVersion = 2;
    public Long templateId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MaterialTypeRequestParams(String bizLine, int materialType, Long templateId, int clientVersion) {
        this.bizLine = bizLine;
        this.materialType = materialType;
        this.clientVersion = clientVersion;
        this.templateId = templateId;
    }
}
