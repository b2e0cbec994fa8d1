/*
 * Base for transitions parsed from JSON, with seeAlso naming the subtypes that fastjson may choose
 * by type name.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	seeAlso = {MLTOpenGLTransitionElement.class, MLTAudioMixTransitionElement.class}
)
@Keep
public class MLTTransition
{
	// The infinite defaults make an unset range contain every finite time t, since in < t < out
	// then always holds.
	public float in = Float.NEGATIVE_INFINITY;
	public float out = Float.POSITIVE_INFINITY;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Keep
	public static class Property
	{
		public int a_track;

		public int b_track;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	public static final MLTTransition[] EMPTY_ARRAY = new MLTTransition[0];
}
