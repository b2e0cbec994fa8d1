/*
 * Immutable value that holds a token with its type, version and send flag, and is compared by all
 * four fields.
 */
package com.taobao.agoo;

import com.alibaba.wireless.depdog.Dog;

public class Tokener {
    private final String token; // 设备编号
    private final String type;  // 执行类型
    private final String version;
    private final boolean sendData;

    static {
        Dog.watch(42, "com.taobao.android:accs_sdk_taobao");
    }

    public Tokener(String token, String type, String version, boolean sendData) {
        this.token = token;
        this.type = type;
        this.version = version;
        this.sendData = sendData;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSendData() {
        return sendData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Tokener tokener = (Tokener) o;

        // Equal only when the flag and all three strings match, with each string compared through
        // equals on this object's field.
        return !(sendData != tokener.sendData || !token.equals(tokener.token)
                || !type.equals(tokener.type) || !version.equals(tokener.version));

    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal tokeners hash alike. A null string
        // adds 0 and the flag adds 1 when true, and each step multiplies the running result by 31.
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (sendData ? 1 : 0);
        return result;
    }
}
