/*
 * Plain data holder for what a resource bar shows: its text content, an optional action point with
 * its own label text and URL, and whether a close button appears, all read and written through
 * getters and setters.
 */
package com.alibaba.wireless.wangwang.mtop;

public class ResourceBarResult {

	/**
	 * Fields have package access, so classes in this package can also set them directly without
	 * the setters.
	 */
	String content;
	boolean withActionPoint;
	String actionPointContent;
	String actionPointUrl;
	boolean withCloseButton;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isWithActionPoint() {
		return withActionPoint;
	}

	public void setWithActionPoint(boolean withActionPoint) {
		this.withActionPoint = withActionPoint;
	}

	public String getActionPointContent() {
		return actionPointContent;
	}

	public void setActionPointContent(String actionPointContent) {
		this.actionPointContent = actionPointContent;
	}

	public String getActionPointUrl() {
		return actionPointUrl;
	}

	public void setActionPointUrl(String actionPointUrl) {
		this.actionPointUrl = actionPointUrl;
	}

	public boolean isWithCloseButton() {
		return withCloseButton;
	}

	public void setWithCloseButton(boolean withCloseButton) {
		this.withCloseButton = withCloseButton;
	}

}
