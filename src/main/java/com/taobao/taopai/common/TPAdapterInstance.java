/*
 * Exposes image, navigation and login adapters as public static fields, each set once at class
 * initialization from the matching Support class's getInstance(); the fields remain writable
 * afterwards.
 */
package com.taobao.taopai.common;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.embed.NavSupport;
import com.taobao.taopai.embed.UserSessionSupport;

/**
 * 
 *   解耦外层adapter
 */
public class TPAdapterInstance {
	
	@Deprecated
	public static ITPImageAdapter mImageAdapter;
	@Deprecated
	public static ITPNavAdapter mNavAdapter;
	@Deprecated
	public static ITPLoginAdapter mLoginAdapter;
	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
		mImageAdapter = ImageSupport.getInstance();
		mNavAdapter = NavSupport.getInstance();
		mLoginAdapter = UserSessionSupport.getInstance();
	}
}
