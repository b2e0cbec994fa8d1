/*
 * Request object for the CDN URL list call; it carries no parameters beyond the API name, version
 * and flags, and keeps an ETag value set through setAliETag.
 */
package com.alibaba.wireless.roc.request.mtop;

import com.alibaba.wireless.net.support.etag.AliEtagRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TemplateUrlsRequest implements IMTOPDataObject, AliEtagRequest {
	public String API_NAME = "mtop.ali.1688.smartui.listcdnurl";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
	private String aliETag = null;

	@Override
	public void setAliETag(String aliETag) {
		this.aliETag = aliETag;
	}

	public String getAliETag() {
		return aliETag;
	}
}
