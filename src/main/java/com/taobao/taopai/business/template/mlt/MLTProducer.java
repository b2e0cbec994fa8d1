/*
 * Base for every node in the template tree, carrying filters, display attributes and a uid;
 * seeAlso lists the subtypes that fastjson may choose by type name. The attribute getters return
 * null when attr is absent. Lookup by uid either checks only this node or also searches the given
 * children depth first.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;

@JSONType(
	seeAlso = {MLTPlaylistElement.class, MLTTractorElement.class,  MLTBasicProducerElement.class, MLTPlaylistEntryElement.class, MLTBlankElement.class}
)
public abstract class MLTProducer
{
	@NonNull
	public MLTFilter[] filter = MLTFilter.EMPTY_ARRAY;

	public MLTAttributeSet attr;

	public String uid;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public String getCover() {
		return attr == null ? null : attr.cover;
	}

	public String getTag() {
		return attr == null ? null : attr.tag;
	}

	public String getDescription() {
		return attr == null ? null : attr.desc;
	}

	public String getGuideImage() {
		return attr == null ? null : attr.guide;
	}

	public MLTProducer getElementByID(String id)
	{
		if (id.equals(this.uid))
		{
			return this;
		}
		return null;
	}

	// Checks this node first, then each child in array order, and returns the first hit; a null id
	// throws on the first equals call.
	protected MLTProducer getElementByID(String id, MLTProducer... producers)
	{
		if (id.equals(this.uid))
		{
			return this;
		}
		for (MLTProducer parent : producers)
		{
			final MLTProducer t = parent.getElementByID(id);
			if (t != null)
			{
				return t;
			}
		}
		return null;
	}

	public abstract void accept(MLTProducerVisitor visitor);

	public static final MLTProducer[] EMPTY_ARRAY = new MLTProducer[0];
}
