/*
 * Producer tagged "producer" that points at one media resource through its property and carries an
 * in time and an out time.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTBasicProducerElement.TYPE
)
public class MLTBasicProducerElement extends MLTProducer {
	public static final String TYPE = "producer";
	public Property property;
	public float in = 0f;
	public float out = 0f;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public String getResource() {
		return this.property != null ? this.property.resource : null;
	}

	@Keep
	public static class Property {
		public String resource;
		public MLTMediaType type;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	/**
	 * Length is out minus in; for example, in 1.5 and out 4 give 2.5, and with both left at 0 the
	 * result is 0.
	 */
	public float getDuration() {
		return out - in;
	}

	/**
	 * Falls back to MLTMediaType.unknown when either the property or its type is missing, so
	 * callers never get null.
	 */
	public MLTMediaType getMediaType() {
		if (this.property != null && this.property.type != null) {
			return this.property.type;
		} else {
			return MLTMediaType.unknown;
		}
	}

	public void accept(MLTProducerVisitor visitor) {
		visitor.visit(this);
	}
}
