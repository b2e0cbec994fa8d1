/*
 * Filter tagged "face-striker-filter" whose resource id is the name held in a Property.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(typeName = MLTGLFaceFilterElement.TYPE)
public class MLTGLFaceFilterElement extends MLTFilter {

	public static final String TYPE = "face-striker-filter";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	/**
	 * Each subclass overrides accept so that visit resolves to the overload for its own static
	 * type.
	 */
	@Override
	public void accept(MLTFilterVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected MLTFilter.Property newProperty() {
		return new Property();
	}

	/**
	 * Reads the name from the property field declared in this class and returns null when that
	 * field is unset.
	 */
	public String getResourceId() {
		return property != null ? property.name : null;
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
