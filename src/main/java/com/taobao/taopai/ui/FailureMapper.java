/*
 * Turns a failure Throwable into a user-facing message. It reduces the exception to a unified
 * error code and a platform error code, picks a string resource for the two codes it recognizes,
 * and otherwise uses the caller's default resource.
 */
package com.taobao.taopai.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.tixel.api.tracking.ExceptionSupport;

public class FailureMapper {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	/**
	 * Get a localized failure message for the cause exception.
	 */
	@NonNull
	public static String getFailureMessage(@NonNull Context context, @NonNull Throwable exception, @StringRes int defaultResId) {
		/* normalize exception code */
		int code = ExceptionSupport.toUnifiedErrorCode(exception);
		int platformCode = ExceptionSupport.getPlatformErrorCode(exception);

		Resources resources = context.getResources();
		int resId;
		// Only unified codes 50001 and 50003 get dedicated messages, and every other code falls
		// through to defaultResId.
		switch (code) {
			case 50001:
				/* no space left */
				resId = R.string.taopai_failure_no_space;
				break;
			case 50003:
				/* not found */
				resId = R.string.taopai_failure_not_found;
				break;
			default:
				resId = defaultResId;
				break;
		}
		// Both codes are passed as format arguments to whichever resource was chosen, so any of
		// the strings can embed them; a string without format specifiers ignores the extra
		// arguments.
		return resources.getString(resId, code, platformCode);
	}
}
