package com.taobao.message.chat.component.expression.oldwangxin;

import java.io.Serializable;

/**
 * The account the expression pages work for, by its long id (lid).
 */
public class Account implements Serializable {

    private final String lid;

    public Account(String lid) {
        this.lid = lid;
    }

    public String getLid() {
        return lid;
    }
}
