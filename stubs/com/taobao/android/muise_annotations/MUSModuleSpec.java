// Stand-in for the muise renderer's annotations (com.taobao.android.muise_annotations): marks the
// spec class whose static methods a generated module dispatches to.
package com.taobao.android.muise_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MUSModuleSpec {
}
