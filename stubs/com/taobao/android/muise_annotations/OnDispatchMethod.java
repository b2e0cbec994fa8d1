// Stand-in for the muise renderer's annotations (com.taobao.android.muise_annotations): marks a
// spec method that a module method is dispatched to, and whether it runs on the UI thread.
package com.taobao.android.muise_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnDispatchMethod {
    boolean uiThread() default false;
}
