/*
 * Shows short or long toasts centred on screen, each built from the application context;
 * toastShowOnce adds a 3-second throttle through the static lastTime shared by all callers.
 */
package com.alibaba.wireless.videoclip.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.wireless.depdog.Dog;

public class ToastUtils {

	/** 避免多次点击，导致吐司重复显示太久 */
	private static long lastTime; // 上次点击的时间

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		lastTime = 0;
	}

	public static void toastShow(Context context, int stringId) {
		Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		toast.setText(context.getString(stringId));
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	/**
	 * Formats the resource string with formatArgs, then delegates to the String overload.
	 */
	public static void toastShow(Context context, int stringId, Object... formatArgs) {
		toastShow(context, context.getString(stringId, formatArgs));
	}

	public static void toastShow(Context context, String validateMsg) {
		Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		toast.setText(validateMsg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void toastLongShow(Context context, String validateMsg) {
		Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
		toast.setText(validateMsg);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void toastShowOnce(Context context, String msg) {
		long currentTime = System.currentTimeMillis();
		long cha = currentTime - lastTime;
		// Suppressed calls leave lastTime alone: after a toast at t=0, a call at t=1000 is dropped
		// and one at t=3500 shows, since 3500 - 0 > 3000.
		if (cha > 3000) {
			Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
			toast.setText(msg);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			lastTime = currentTime;
		}
	}
}
