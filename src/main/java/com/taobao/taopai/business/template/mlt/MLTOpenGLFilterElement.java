/*
 * Filter tagged "gl-filter" whose Property carries a name; accept sends it to the visitor overload
 * for this type, and newProperty creates this subtype's Property.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	typeName = MLTOpenGLFilterElement.TYPE
)
public class MLTOpenGLFilterElement extends MLTFilter {
	public static final String TYPE = "gl-filter";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public void accept(MLTFilterVisitor visitor) {
		visitor.visit(this);
	}

	protected MLTFilter.Property newProperty() {
		return new MLTOpenGLFilterElement.Property();
	}

	@Keep
	public static class Property extends MLTFilter.Property {
		public String name;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	public Property property;
}
