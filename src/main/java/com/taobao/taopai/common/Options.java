/*
 * Holds image-loading options, a target decode size and a placeholder resource id; ImageSize's
 * one-argument constructor makes a square size.
 */
package com.taobao.taopai.common;

import com.alibaba.wireless.depdog.Dog;

public class Options {

	public ImageSize decodeImageSize;
	public int placeholderResId;

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	public static class ImageSize {
		public int width, height;

		static {
			Dog.watch(264, "com.taobao.android:taopai_business");
		}
		
		public ImageSize(int width,int height){
			this.width = width;
			this.height = height;
		}
		public ImageSize(int size) {
			this.width = size;
			this.height = size;
		}
	}
}
