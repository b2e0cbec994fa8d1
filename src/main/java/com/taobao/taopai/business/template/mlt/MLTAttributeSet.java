/*
 * Holds JSON-mapped display attributes; the getters in MLTProducer read cover, tag, desc and guide
 * from it and give null when it is absent.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class MLTAttributeSet
{
	public Object name;
	public String cover;
	public String tag;
	public String desc;
	public String guide;
	public String resourceId;
	public int type;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}
}
