/*
 * Holds one recorded clip: its file, raw recorded milliseconds, and a multiplier that converts
 * them to timeline time, with conversions to seconds and microseconds. The copy constructor
 * duplicates all three fields.
 */
package com.taobao.taopai.clip;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.TimeUnit;

@Deprecated
public class TPVideoBean {

	public String videoFile;
	public long videoTimes;
	public float timeScale = 1.f;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public TPVideoBean(TPVideoBean source){
		this.videoFile = source.videoFile;
		this.videoTimes = source.videoTimes;
		this.timeScale = source.timeScale;
	}

	public TPVideoBean(){}

	public long getDurationMicros(){
		// Truncates to whole milliseconds first: 1001 ms at 0.5 gives 500000, while
		// getTimelineDurationUs gives 500500.
		return TimeUnit.MILLISECONDS.toMicros( (long)(this.videoTimes * this.timeScale) );
	}

	/**
	 * 获取录制时间轴上的时长
	 * @return 时长（秒）
	 */
	public float getTimelineDuration(){
		return this.videoTimes * this.timeScale / 1000.f;
	}

	public long getTimelineDurationUs(){
		return (long)( this.videoTimes * this.timeScale * 1000.f );
	}

	@Override
	public String toString() {
		return "[videoFile:" + videoFile + ",videoTimes:" + videoTimes + "]";
	}
}
