/*
 * Reads a Serializable extra from an Intent and returns it only if it is an instance of the
 * requested class.
 */
package com.taobao.taopai.utils;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class IntentSupport {

	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}

	@Nullable
	public static <T extends Serializable> T getSerializableExtra(@NonNull Intent intent, @NonNull String name, @NonNull Class<T> typ) {
		Serializable s = intent.getSerializableExtra(name);
		// isInstance is false for null, so a missing extra and one of the wrong type both return
		// null instead of throwing ClassCastException.
		if (typ.isInstance(s)) {
			return typ.cast(s);
		}

		return null;
	}
}
