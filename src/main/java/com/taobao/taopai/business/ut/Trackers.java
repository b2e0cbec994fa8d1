/*
 * Static entry points that forward errors, events and messages to one shared ModuleTracker, so
 * code without its own tracker instance can still report. Each method is a single delegation, and
 * the overload reached on TRACKER follows the argument types declared here.
 */
package com.taobao.taopai.business.ut;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.Callable;

public class Trackers
{
	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	/**
	 * Created once, when the class initializes, with no page or spm arguments, and used by every
	 * static method below.
	 */
	public static final ModuleTracker TRACKER = new ModuleTracker();

	public static final void sendError(int errorCode, @NonNull Throwable error) {
		TRACKER.sendError(errorCode, error);
	}

	public static void sendEvent(String eventName, String... keyValuePairs) {
		TRACKER.sendEvent(eventName, keyValuePairs);
	}

	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @NonNull Callable<String> errorDetailGen) {
		TRACKER.sendMessage(errorCode, errorArg1, errorDetailGen);
	}

	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @NonNull Callable<String> errorDetailGen) {
		TRACKER.sendMessage(errorCode, errorArg1, error, errorDetailGen);
	}

	/**
	 * The detail is sent as given, without formatting, through the four-argument String overload.
	 */
	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error, @NonNull String errorDetail) {
		TRACKER.sendMessage(errorCode, errorArg1, error, errorDetail);
	}

	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @Nullable Throwable error) {
		TRACKER.sendMessage(errorCode, errorArg1, error);
	}

	/**
	 * Reaches the three-argument overload, which sends with no throwable.
	 */
	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @NonNull String errorDetail) {
		TRACKER.sendMessage(errorCode, errorArg1, errorDetail);
	}

	/**
	 * args is passed on as an array, so errorDetail is treated as a format string.
	 */
	public static void sendMessage(@NonNull @ErrorCode String errorCode, @Nullable String errorArg1, @NonNull String errorDetail, Object... args) {
		TRACKER.sendMessage(errorCode, errorArg1, errorDetail, args);
	}

}
