/*
 * Producer tagged "track" that wraps one child producer; its uid lookup matches only itself,
 * because it keeps the single-argument getElementByID.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = "track"
)
@Keep
public class MLTTrackElement extends MLTProducer
{
	public static final String TYPE = "track";

	public MLTProducer producer;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Override
	public void accept(MLTProducerVisitor visitor)
	{
		visitor.visit(this);
	}
}
