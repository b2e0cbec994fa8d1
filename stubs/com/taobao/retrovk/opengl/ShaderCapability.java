/* Stand-in for the renderer (retrovk): the annotation that marks an int as a shader capability bit set. */
package com.taobao.retrovk.opengl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShaderCapability {
}
