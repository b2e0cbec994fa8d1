// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a value handed from the page's
// script to native code (a number, a string or JSON text).
package com.taobao.android.muise_sdk;

public class MUSValue {

    private final Object mValue;

    public MUSValue(Object value) {
        mValue = value;
    }

    public Object getValue() {
        return mValue;
    }
}
