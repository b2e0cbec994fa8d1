package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model;

import java.io.Serializable;

/**
 * One expression of a package: its name and the address of its preview picture.
 */
public class Expression implements Serializable {

    private final String name;
    private final String previewUrl;

    public Expression(String name, String previewUrl) {
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
