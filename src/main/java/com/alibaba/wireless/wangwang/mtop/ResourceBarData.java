/*
 * Pairs a showResource flag, false until set, with a ResourceBarResult. The two are set
 * independently, so a true flag does not guarantee that resourceData is non-null.
 */
package com.alibaba.wireless.wangwang.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ResourceBarData implements IMTOPDataObject {

	boolean showResource;
	ResourceBarResult resourceData;

	public boolean isShowResource() {
		return showResource;
	}

	public void setShowResource(boolean showResource) {
		this.showResource = showResource;
	}

	public ResourceBarResult getResourceData() {
		return resourceData;
	}

	public void setResourceData(ResourceBarResult resourceData) {
		this.resourceData = resourceData;
	}
}
