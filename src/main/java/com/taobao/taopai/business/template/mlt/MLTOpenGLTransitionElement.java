/*
 * Marks a transition tagged "gl-transition" that has no fields of its own beyond the inherited in
 * and out bounds.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTOpenGLTransitionElement.TYPE
)
@Keep
public class MLTOpenGLTransitionElement extends MLTTransition
{
	public static final String TYPE = "gl-transition";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}
}
