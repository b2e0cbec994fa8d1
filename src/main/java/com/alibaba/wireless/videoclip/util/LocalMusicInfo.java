/*
 * Holds one audio row's display name, file path and duration from the media store.
 */
package com.alibaba.wireless.videoclip.util;

import com.alibaba.wireless.depdog.Dog;

public class LocalMusicInfo {

	public String mTitle;
	public String mPath;
	public long mDuration;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

}
