/*
 * Lazily created, synchronized singleton of BasePreferences bound to the preference name
 * 1688_update_config. The context from the first getInstance call is kept, and later arguments are
 * ignored.
 */
package com.alibaba.wireless.update.config;

import android.content.Context;

import com.alibaba.wireless.BasePreferences;

public class UpdateConfigPreferences extends BasePreferences{
	private static UpdateConfigPreferences instance;

	public synchronized static UpdateConfigPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateConfigPreferences(context);
		}

		return instance;
	}

	private UpdateConfigPreferences(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	protected String getPreferenceName() {
		return "1688_update_config";
	}
}
