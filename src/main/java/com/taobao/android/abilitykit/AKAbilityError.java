/*
 * An immutable pair of error code and message, carried by AKAbilityErrorResult as its result.
 */
package com.taobao.android.abilitykit;

/**
 * An ability's error: its code and message.
 */
public class AKAbilityError {
    private final int code;
    private final String msg;

    public AKAbilityError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
