/*
 * Reads DinamicX card retry-render settings from one Orange config namespace: a white list of card
 * types and two retry intervals in numeric form. The white list is cached in a static field after
 * the first non-empty read.
 */
package com.alibaba.wireless.roc.util;

import com.alibaba.wireless.cybertron.log.CTRemoteLog;
import com.taobao.orange.OrangeConfig;

public class RocOrangeHelper {
	private static final String NAMESPACE_DX_RETRY_RENDER = "tab2_dx_card_config";
	private static final String PROPERTY_FIRST_INTERVAL = "firstRetryInterval";
	private static final String PROPERTY_SECOND_INTERVAL = "secondRetryInterval";
	private static final String PROPERTY_WHITE_LIST = "dx_white_list";
	/**
	 * "" means not loaded yet. If the config itself returns "", the fetch and the remote log
	 * repeat on every call.
	 */
	private static String whiteList = "";

	/**
	 * 是否命中重试策略
	 */
	public static boolean hitUiComponentRetryStrategy(String type) {
		if("".equals(whiteList)){
			whiteList = OrangeConfig.getInstance().getConfig(NAMESPACE_DX_RETRY_RENDER,
					PROPERTY_WHITE_LIST, "");
			CTRemoteLog.remoteLoge("DinamicX", "-101",  "dx card retry render white list:"+whiteList);
		}
		return containsName(whiteList, type);
	}

	/**
	 * Matches whole names only: a hit must be bounded by the list ends or by characters that
	 * isNameChar rejects. For example, in "a,b_c" the name "b" is found at index 2 but rejected
	 * because '_' follows, while "b_c" matches.
	 */
	private static boolean containsName(String list, String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		int idx = list.indexOf(name);
		while (idx >= 0) {
			int end = idx + name.length();
			if ((idx == 0 || !isNameChar(list.charAt(idx - 1)))
					&& (end == list.length() || !isNameChar(list.charAt(end)))) {
				return true;
			}
			// Searches again from the next index so that later or overlapping occurrences are
			// still tested.
			idx = list.indexOf(name, idx + 1);
		}
		return false;
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
	}

	/**
	 * The defaults are "500" for the first retry and "1500" for the second. An unparsable value
	 * becomes -1 and is clamped to 0.
	 */
	public static int getRetryRenderInterval(boolean firstInterval) {
		return Math.max(parserTypeInt(firstInterval ? OrangeConfig.getInstance().getConfig(
				NAMESPACE_DX_RETRY_RENDER, PROPERTY_FIRST_INTERVAL, "500") : OrangeConfig.getInstance().getConfig(
				NAMESPACE_DX_RETRY_RENDER, PROPERTY_SECOND_INTERVAL, "1500")), 0);
	}

	/**
	 * Returns -1 for null or non-integer text, for example "abc" or "1.5".
	 */
	public static int parserTypeInt(String intStr) {
		int number = -1;
		if (intStr == null) {
			return number;
		}
		try {
			number = Integer.parseInt(intStr);
		} catch (NumberFormatException e) {
		}
		return number;
	}
}
