/*
 * Producer tagged "playlist" that holds an ordered array of child producers, starting as an empty
 * array rather than null. Lookup by uid matches only the playlist itself, because it keeps the
 * single-argument getElementByID.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTPlaylistElement.TYPE
)
@Keep
public class MLTPlaylistElement extends MLTProducer
{
	public static final String TYPE = "playlist";

	@NonNull
	public MLTProducer[] list = MLTProducer.EMPTY_ARRAY;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Override
	public void accept(MLTProducerVisitor visitor)
	{
		visitor.visit(this);
	}
}
