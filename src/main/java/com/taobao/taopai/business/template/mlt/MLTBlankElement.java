/*
 * Producer tagged "blank" that holds only a length, with accept dispatching it to the visitor
 * overload for this type.
 */
package com.taobao.taopai.business.template.mlt;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTBlankElement.TYPE
)
public class MLTBlankElement extends MLTProducer
{
	public static final String TYPE = "blank";
	public float length;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public void accept(MLTProducerVisitor visitor) {
		visitor.visit(this);
	}
}
