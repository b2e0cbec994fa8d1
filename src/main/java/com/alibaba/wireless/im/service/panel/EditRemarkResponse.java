/*
 * Typed mtop response whose covariant getData override returns EditRemarkData instead of the base
 * type, so callers need no cast.
 */
package com.alibaba.wireless.im.service.panel;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class EditRemarkResponse extends BaseOutDo {
    private EditRemarkData data;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    @Override
    public EditRemarkData getData() {
        return data;
    }

    public void setData(EditRemarkData data) {
        this.data = data;
    }
}
