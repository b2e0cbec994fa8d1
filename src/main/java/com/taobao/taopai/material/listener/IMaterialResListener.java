package com.taobao.taopai.material.listener;

import com.taobao.taopai.material.bean.MaterialResource;

/** Told how fetching a material's detail and file goes: progress, the unpacked resource, or why it failed. */
public interface IMaterialResListener {
    void onSuccess(MaterialResource resource);

    void onProgress(int progress);

    void onFail(String errorCode, String errorMsg);
}
