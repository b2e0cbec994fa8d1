/*
 * Maps the "audio-mix" filter type onto a filter with an empty Property subtype; accept hands this
 * exact type to the visitor so the matching visit overload is reached.
 */
package com.taobao.taopai.business.template.mlt;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTAudioMixFilterElement.TYPE
)
public class MLTAudioMixFilterElement extends MLTFilter<MLTAudioMixFilterElement.Property> {
	public static final String TYPE = "audio-mix";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public void accept(MLTFilterVisitor visitor) {
		visitor.visit(this);
	}

	protected MLTAudioMixFilterElement.Property newProperty() {
		return null;
	}

	public static class Property extends MLTFilter.Property {
		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}
}
