/*
 * HTTP request that POSTs an FVmContentData as a JSON body to a fixed API name and asks for the
 * response as a String. Every override returns a constant except body.
 */
package com.alibaba.security.lrc.vm.upload;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

public class VmDataUploadRequest extends BaseHttpRequest {
    public FVmContentData mFVmContentData;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public VmDataUploadRequest(FVmContentData mFVmContentData) {
        this.mFVmContentData = mFVmContentData;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.fm.inc";
    }


    @Override
    public Method methodType() {
        return Method.POST;
    }


    @Override
    public String body() {
        // Serializes the payload each time body is called, so changes made to it after
        // construction still appear in the body.
        return JsonUtils.toJSONString(mFVmContentData);
    }

    @Override
    public String path() {
        return null;
    }

    @Override
    public Class classType() {
        return String.class;
    }


}
