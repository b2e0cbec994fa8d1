/*
 * Playlist entry tagged "entry" that wraps one producer, with an in time that defaults to 0.
 */
package com.taobao.taopai.business.template.mlt;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTPlaylistEntryElement.TYPE
)
public class MLTPlaylistEntryElement extends MLTProducer
{
	public static final String TYPE = "entry";
	public float in = 0;
	/**
	 * NaN makes every comparison with out false until a value is read from JSON.
	 */
	public float out = Float.NaN;
	public MLTProducer producer;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public void accept(MLTProducerVisitor visitor)
	{
		visitor.visit(this);
	}
}
