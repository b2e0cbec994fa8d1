/*
 * A Task whose work does nothing and returns null, so running it only triggers the prefix, suffix
 * and result callback.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.Executor;

public class TaskGroup extends Task {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

	public TaskGroup(Executor executor){
	}

	@Override
	protected Object doWork() {
		return null;
	}
}
