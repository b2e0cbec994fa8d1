/*
 * Request for material styles, with channel code as an int and material type as a string, the
 * reverse of the field types used elsewhere.
 */
package com.taobao.taopai.business.request.mediatype;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class MaterialStyleRequestParams implements Serializable {
    private static final long serialVersionUID = -3779429499764820484L;
    public int channelCode;
    public String materialType;
    /**
     * The default of 2 is always replaced by the argument of the only constructor.
     */
    public int clientVersion = 2;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public MaterialStyleRequestParams(int channelCode, String materialType, int clientVersion) {
        this.channelCode = channelCode;
        this.materialType = materialType;
        this.clientVersion = clientVersion;
    }
}
