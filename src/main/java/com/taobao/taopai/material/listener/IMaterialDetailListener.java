/*
 * Receives the parsed detail, or an error code and message.
 */
package com.taobao.taopai.material.listener;

import com.taobao.taopai.material.bean.MaterialDetail;

public interface IMaterialDetailListener {
    void onSuccess(MaterialDetail arg0);

    void onFail(String arg0, String arg1);
}
