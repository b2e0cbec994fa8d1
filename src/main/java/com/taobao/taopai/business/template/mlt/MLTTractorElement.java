/*
 * Producer tagged "tractor" that groups several tracks in multitrack, plus transitions between
 * them.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTTractorElement.TYPE
)
public class MLTTractorElement extends MLTProducer
{
	public static final String TYPE = "tractor";

	@NonNull
	public MLTProducer[] multitrack = MLTProducer.EMPTY_ARRAY;

	@NonNull
	public MLTTransition[] transition = MLTTransition.EMPTY_ARRAY;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Override
	public void accept(MLTProducerVisitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Searches this tractor first, then each multitrack entry in order; transitions are not
	 * searched.
	 */
	@Override
	public MLTProducer getElementByID(final String id)
	{
		return super.getElementByID(id, multitrack);
	}
}
