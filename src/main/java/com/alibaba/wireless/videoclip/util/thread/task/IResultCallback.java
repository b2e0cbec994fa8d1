/*
 * Receives a task's result: Task calls onResult on the main thread when a task finishes without
 * being cancelled.
 */
package com.alibaba.wireless.videoclip.util.thread.task;

public interface IResultCallback<T> {
	void onResult(T result);
}
