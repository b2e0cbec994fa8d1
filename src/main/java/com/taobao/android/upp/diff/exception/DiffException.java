/*
 * Checked error for diff failures. It extends Throwable directly rather than Exception, so a catch
 * (Exception) block does not catch it.
 */
package com.taobao.android.upp.diff.exception;

import com.alibaba.wireless.depdog.Dog;

public class DiffException extends Throwable {

    private static final long serialVersionUID = 1L;

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 构造函数
     */
    public DiffException() {
        super();
    }

    /**
     * 构造函数
     * @param message Message
     */
    public DiffException(String message) {
        super(message);
    }
}
