// Stand-in for the muise renderer (com.taobao.android.muise_sdk): marks a class that native code
// calls into (kept by name).
package com.taobao.android.muise_sdk.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface CallingNative {
}
