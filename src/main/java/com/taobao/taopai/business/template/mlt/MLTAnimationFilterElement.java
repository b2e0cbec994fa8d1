/*
 * Models a JSON-mapped animation filter, tagged "animation-filter", whose property carries an
 * animation name and a free-form parameter map. Both getters read through the property and give
 * null until it exists. newProperty supplies a fresh Property so that the inherited setTrack can
 * fill in the track.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@JSONType(
	typeName = MLTAnimationFilterElement.TYPE
)
@Keep
public class MLTAnimationFilterElement extends MLTFilter<MLTAnimationFilterElement.Property> {
	public static final String TYPE = "animation-filter";

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	@Nullable
	public String getAnimationID() {
		return this.property != null ? this.property.name : null;
	}

	@Nullable
	public Map<String, Object> getParameters() {
		return this.property != null ? this.property.params : null;
	}

	public void accept(MLTFilterVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Called by setTrack when no property has been set yet.
	 */
	protected MLTAnimationFilterElement.Property newProperty() {
		return new MLTAnimationFilterElement.Property();
	}

	@Keep
	public static class Property extends MLTFilter.Property{
		public String name;
		public Map<String,Object> params;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}
	public static final MLTAnimationFilterElement[] EMPTY_ARRAY = new MLTAnimationFilterElement[0];
}
