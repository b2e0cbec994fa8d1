/*
 * Process-wide singleton that holds update UI settings with built-in defaults. The setters are
 * package-private, so only code in this package changes them. The title, subtitle and blacklist
 * setters ignore null or empty input and keep the previous value.
 */
package com.alibaba.wireless.update.config;

import java.util.Collections;
import java.util.List;

public class UpdateConfig {

	private static final UpdateConfig instance = new UpdateConfig();
	private boolean mShowAtWorkbench = true;
	private String mTitleForUpdate = "1688有新版本可以升级";
	/**
	 * Contains one %s placeholder, to be filled by string formatting.
	 */
	private String mSubtitleForUpdate = "%s的用户选择了升级";
	private List<String> blackDialogActivity = Collections.singletonList("LandingActivity");

	private UpdateConfig() {
	}

	public static UpdateConfig getInstance() {
		return instance;
	}

	void setBlackDialogActivity(List<String> activityList) {
		if (activityList != null && !activityList.isEmpty()) {
			this.blackDialogActivity = activityList;
		}
	}

	public List<String> getBlackDialogActivity() {
		return blackDialogActivity;
	}

	/**
	 * Unlike the other setters, this one has no guard and always overwrites the value.
	 */
	void setShowAtWorkbench(boolean showAtWorkbench) {
		this.mShowAtWorkbench = showAtWorkbench;
	}

	public boolean showAtWorkbench() {
		return mShowAtWorkbench;
	}

	void setTitleForUpdate(String title) {
		if (title != null && !title.isEmpty()) {
			this.mTitleForUpdate = title;
		}
	}

	public String getTitleForUpdate() {
		return mTitleForUpdate;
	}

	void setSubtitleForUpdate(String subtitle) {
		if (subtitle != null && !subtitle.isEmpty()) {
			this.mSubtitleForUpdate = subtitle;
		}
	}

	public String getSubtitleForUpdate() {
		return mSubtitleForUpdate;
	}
}
