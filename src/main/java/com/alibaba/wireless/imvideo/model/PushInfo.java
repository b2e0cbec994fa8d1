/*
 * Parcelable holder of a target and a source user id, so the pair can be written to and rebuilt
 * from an Android Parcel.
 */
package com.alibaba.wireless.imvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.depdog.Dog;

public class PushInfo implements Parcelable {
	
	static {
		Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
	}
	
	/**
	 * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<PushInfo> CREATOR
    = new Parcelable.Creator<PushInfo>() {
		public PushInfo createFromParcel(Parcel in) {
		    return new PushInfo(in);
		}
		
		public PushInfo[] newArray(int size) {
		    return new PushInfo[size];
		}
	};
	
	/**
	 * 目标用户ID
	 */
	private long targetUserId;
	/**
	 * 源用户ID
	 */
	private long sourceUserId;

	
	public long getTargetUserId() {
		return targetUserId;
	}
	public void setTargetUserId(long targetUserId) {
		this.targetUserId = targetUserId;
	}
	public long getSourceUserId() {
		return sourceUserId;
	}
	public void setSourceUserId(long sourceUserId) {
		this.sourceUserId = sourceUserId;
	}
	
	/**
	 * Reads in the same order writeToParcel writes, target then source; changing either order
	 * alone swaps the two ids.
	 */
	public PushInfo(Parcel in){
		this.targetUserId = in.readLong();
		this.sourceUserId = in.readLong();
	}
	
	/**
	 * Leaves both ids at 0 until the setters are called.
	 */
	public PushInfo(){}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.targetUserId);
		dest.writeLong(this.sourceUserId);
	}

}
