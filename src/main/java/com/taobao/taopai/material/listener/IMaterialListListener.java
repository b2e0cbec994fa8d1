/*
 * Receives one page of materials, or an error code and message.
 */
package com.taobao.taopai.material.listener;

import com.taobao.taopai.material.bean.MaterialListBean;

public interface IMaterialListListener {
    void onSuccess(MaterialListBean data);

    void onFail(String errorCode, String errorMsg);
}
