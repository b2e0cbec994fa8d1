// Stand-in for the Weex renderer (com.taobao.weex): the checked error of component and module registration.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
