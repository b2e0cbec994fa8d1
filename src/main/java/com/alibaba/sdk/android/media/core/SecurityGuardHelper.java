/*
 * Wraps the security library for two jobs: reading the app key from its static data store and
 * signing content with its signature component. getAppkey passes a SecException on to its caller,
 * while signing catches every Throwable and returns null. A missing manager or component in either
 * path gives null.
 */
package com.alibaba.sdk.android.media.core;

import android.content.Context;

import com.alibaba.sdk.android.media.utils.MediaLog;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 获取appkey、签名算法等工具
 * 
 */
final class SecurityGuardHelper {

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	/**
	 * 获取appkey
	 */
	static String getAppkey(Context context) throws SecException {
		// Returns null when the manager or its data store component is missing; InitMediaTask
		// treats that the same as a blank key.
		final SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
		if (securityGuardManager != null) {
			IStaticDataStoreComponent staticDataStoreComponent = securityGuardManager.getStaticDataStoreComp();
			if (staticDataStoreComponent != null) {
				// Reads the key stored at index 0.
				return staticDataStoreComponent.getAppKeyByIndex(0, "");
			}
		}
		return null;
	}

	/**
	 * 签名算法 HMAC
	 */
	static String signBaseHMAC_SHA1(String content, String appkey, Context context) {
		// Any failure, or a missing signature component, gives null.
		try {
			ISecureSignatureComponent signatureComponent = SecurityGuardManager.getInstance(context)
					.getSecureSignatureComp();
			if (signatureComponent != null) {
				Map<String, String> signMap = new HashMap<String, String>();
				// The content to sign goes under the key "INPUT" in the parameter map, together
				// with the app key.
				signMap.put("INPUT", content);
				SecurityGuardParamContext paramContext = new SecurityGuardParamContext();
				paramContext.appKey = appkey;
				paramContext.paramMap = signMap;
				paramContext.requestType = 3;
				return signatureComponent.signRequest(paramContext, null);
			}
		} catch (Throwable e) {
			MediaLog.printStack(e);
		}
		return null;
	}

}
