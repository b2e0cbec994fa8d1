/*
 * Defines the string constants used to build and read the statistics log text: section
 * identifiers, the record and field delimiters, and parameter keys. Each delimiter array holds two
 * entries, where index 0 is the ASCII character written into the log and index 1 is the full-width
 * character that LogField.filter puts in its place inside field values. The containers and field
 * classes read these arrays by index, so the order inside each pair matters.
 */
package com.alipay.android.msp.framework.statistics.constants;

import com.alibaba.wireless.depdog.Dog;

/**
 * 埋点描述常量类
 * 
 */
public class StatisticConstants {

	static {
		Dog.watch(225, "com.alipay.android.app:minipaysdk");
	}

	// 日志标识
	/** 应用信息 */
	public static final String IDENTIFY_APP = "app";
	/** sdk信息 */
	public static final String IDENTIFY_SDK = "sdk";
	/** 设备信息 */
	public static final String IDENTIFY_DEVICE = "device";
	/** ids信息 */
	public static final String IDENTIFY_IDS = "ids";
	/** 埋点vid标识 */
	public static final String IDENTIFY_VID = "vid";
	/** 交易性信息 */
	public static final String IDENTIFY_TRADE = "trade";
	/** event信息 */
	public static final String IDENTIFY_EVENT = "event";
	/** time信息 */
	public static final String IDENTIFY_TIME = "time";
	/** 结果信息 */
	public static final String IDENTIFY_RESULT = "result";
	/** 计数信息 */
	public static final String IDENTIFY_COUNT = "count";
	/** 错误信息 */
	public static final String IDENTIFY_ERROR = "error";
	/** 首选项 */
	public static final String IDENTIFY_PREF = "pref";
	/** 页面渲染时开标识 */
	public static final String IDENTIFY_PAGE_RENDER = "page_render";

	// 记录域-开始结束标志
	/** 记录开始标志 */
	public static final String[] RECORD_START = { "[", "【" };
	/** 记录结束标志 */
	public static final String[] RECORD_END = { "]", "】" };
	/** 字段值域开始标志 */
	public static final String[] CONTAINER_START = { "(", "（" };
	/** 字段值域结束标志 */
	public static final String[] CONTAINER_END = { ")", "）" };
	/** 字段值域中分割标志 */
	public static final String[] CONTAINER_SEPARATOR = { ",", "，" };
	/** 字段值域中分割数组标志 */
	public static final String[] CONTAINER_ARRAY_SEPARATOR = { "^", "~" };
	/** 字段间分隔标志 */
	public static final String[] FIELD_SEPARATOR = { ",", "，" };
	/** 字段中分隔数组标志 */
	public static final String[] FIELD_SEPARATOR_ARRAY = { "#", "井" };
	// 错误消息中实际换行符
	/** 异常时错误消息换行符 */
	public static final String ERROR_LINE_SEPARATOR = " 》 ";
	// AP扩展属性_应用包名
	public static final String KEY_MC_PACKAGE_NAME = "an";
	// AP扩展属性_应用包版本
	public static final String KEY_MC_PACKAGE_VERSION = "av";

    /**
     * Parameter key read from partner input.
     */
    public static final String KEY_APINAME = "apiname";

	/**
	 * Name of the key=value pair in the partner's extra info whose value LogFieldApp.analysis
	 * parses as JSON to find the an/av entries.
	 */
	public static final String KEY_BIZ_CONTEXT = "bizcontext";
	/** 交易号 */
	public static final String KEY_TRADE_NO = "trade_no";
	/** 外部交易号 */
	public static final String KEY_TRADE_OUT_TRADE_NO = "out_trade_no";
	/** 合作方 */
	public static final String KEY_TRADE_PARTNER = "partner";
	/** 外部Id */
	public static final String KEY_12306_TRADE_NO = "ord_id_ext";
	/** 业务类型 */
	public static final String KEY_BIZ_TYPE = "biz_type";
	
	// 用来获取当前登录的USERID
	public static final String KEY_USER_ID = "user_id";
	
	/**
	 * Key name for page update events.
	 */
	public static final String PAGE_UPDATE = "pageUpdate";
	
	/** 业务注册时宿主传入的业务场景类型 */
	public static final String BIZ_SCENE = "biz_scene";
	
}
