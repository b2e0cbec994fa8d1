/*
 * Request object for the getComponentData call. Its public fields give the API name, version,
 * flags and parameters: page id, component id list and component params. An ETag value is stored
 * through setAliETag and read back with getAliETag.
 */
package com.alibaba.wireless.roc.request.mtop;

import com.alibaba.wireless.net.support.etag.AliEtagRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComponentDataRequest implements IMTOPDataObject, AliEtagRequest {
    public String API_NAME = "mtop.ali.smartui.getComponentData";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String param = null; // 1688全局参数
    public String pageId = null; // 页面id
    public String componentIds = null; // 需要请求的组件idList数组
    private String aliETag = null;
    public boolean isGray = false;
    public String componentParams = null; //组件化ITEM的参数。

    @Override
    public void setAliETag(String aliETag) {
        this.aliETag = aliETag;
    }

    public String getAliETag() {
        return aliETag;
    }
}
