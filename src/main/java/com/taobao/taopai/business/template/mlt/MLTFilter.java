/*
 * Base for filters parsed from JSON, with seeAlso naming the subtypes that fastjson may pick by
 * type name. Each filter has in and out times and a lazily created, typed property holding its
 * track.
 */
package com.taobao.taopai.business.template.mlt;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	seeAlso = {MLTAnimationFilterElement.class, MLTOpenGLFilterElement.class, MLTGLFaceFilterElement.class}
)
public abstract class MLTFilter<P extends MLTFilter.Property>
{
	public float out;
	public float in;
	public P property;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	// Creates the property through the subclass's newProperty before writing the track.
	public void setTrack(int track) {
		if (property == null) {
			property = newProperty();
		}
		property.track = track;
	}

	// A result of -1 means no property has been set.
	public int getTrack() {
		return property != null ? property.track : -1;
	}

	public abstract void accept(MLTFilterVisitor visitor);

	protected abstract P newProperty();

	public static class Property {
		public int track;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	public static final MLTFilter[] EMPTY_ARRAY = new MLTFilter[0];
}
