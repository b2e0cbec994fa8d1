/*
 * Receives either the category list or an error code and message.
 */
package com.taobao.taopai.material.listener;

import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

public interface ICategoryListListener {
    void onSuccess(List<MaterialCategoryBean> data);

    void onFail(String errorCode, String errorMsg);
}
