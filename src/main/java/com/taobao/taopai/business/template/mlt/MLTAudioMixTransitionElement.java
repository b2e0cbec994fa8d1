/*
 * Marks a transition tagged "audio-mix"; it adds nothing beyond the in and out bounds inherited
 * from MLTTransition.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTAudioMixTransitionElement.TYPE
)
@Keep
public class MLTAudioMixTransitionElement extends MLTTransition
{
	public static final String TYPE = "audio-mix";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}
}
