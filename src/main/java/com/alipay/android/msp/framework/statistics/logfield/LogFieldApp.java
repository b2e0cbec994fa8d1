/*
 * Builds the "app" section of a log record: host package name, package version, product id, extra
 * app info and a reserved value that is always "-". analysis is the main entry point: it reads the
 * package details from GlobalHelper and the product id from the wallet, then looks in the
 * partner's "&"-separated key=value string for a bizcontext JSON object and copies its an/av
 * entries into the extra app info. The private constructor replaces every empty input with "-", so
 * format always gets five values, matching getDefault(5).
 */
package com.alipay.android.msp.framework.statistics.logfield;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.helper.GlobalHelper;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.utils.LogUtil;

/**
 * 应用实体类
 * 
 */
public class LogFieldApp extends LogField { 

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    private String appName;  					//部署应用名称
    private String appVersion;   				//部署应用版本号
    private String productId;  	  				//产品标识
    private String extAppInfo;    			    //扩展应用信息
    /**
     * Always "-"; no method changes it.
     */
    private String reserved = "-";				//扩展字段

    public LogFieldApp() {
        super(StatisticConstants.IDENTIFY_APP);
    }

    /**
     * Sets the extra app info to "-" and takes the product id from the wallet, so that value is
     * not passed in.
     */
    public LogFieldApp(String appName, String appVersion) {
        this();
        this.appName = appName;
        this.appVersion = appVersion;
        this.productId = PhoneCashierMspEngine.getMspWallet().getProductId();
        this.extAppInfo = fieldValue;
    }
    
    private LogFieldApp(String appName, String appVersion, String productId,
            String extAppName, String extAppVersion) {
        this();
        this.appName = TextUtils.isEmpty(appName) ? fieldValue : appName;
        this.appVersion = TextUtils.isEmpty(appVersion) ? fieldValue : appVersion;
        this.productId = TextUtils.isEmpty(productId) ? fieldValue : productId;
        // The extra info is "name|version" only when a name is present; "|" is not one of the
        // characters filter replaces, so it stays in the output.
        this.extAppInfo = TextUtils.isEmpty(extAppName) ? fieldValue : (extAppName + "|" + extAppVersion);
    }
    
    /**
     * 根据合作方传入信息解析App基本信息
     * @param extInfo
     * @return LogFieldApp
     */
    public static LogFieldApp analysis(String extInfo){
    	String appName = GlobalHelper.getInstance().getPackageName();
    	String appVersion = GlobalHelper.getInstance().getPackageVersion();
    	String proId = PhoneCashierMspEngine.getMspWallet().getProductId();
    	String bizContext = "";
    	String extAppName = null;
    	String extAppVersion = null;
    	// For example, "partner=1&bizcontext={\"an\":\"pkg\",\"av\":\"2\"}" yields bizContext
    	// {"an":"pkg","av":"2"}; a pair without exactly one "=" is skipped, and the search stops
    	// at the first bizcontext key in any letter case.
    	if(!TextUtils.isEmpty(extInfo)){//AP扩展参数：an/av
    		String[] extInfos = extInfo.split("&");
    		for (String info : extInfos) {
    			String[] keypairs = info.split("=");
    			if(keypairs.length == 2) {
    				if(keypairs[0].equalsIgnoreCase(StatisticConstants.KEY_BIZ_CONTEXT)) {
    					bizContext = keypairs[1];
    					break;
    				}
    			}
			}
    	}
    	// Parsing errors are logged and swallowed, so the app section is still built, with
    	// whatever extra values were read before the error.
    	try {
    		//bizcontext 中的 an/av 作为扩展应用信息
    		if (!TextUtils.isEmpty(bizContext) && bizContext.startsWith("{") && bizContext.endsWith("}")) {
    			JSONObject json = JSON.parseObject(bizContext);
    			if (json != null) {
    				extAppName = json.getString(StatisticConstants.KEY_MC_PACKAGE_NAME);
    				extAppVersion = json.getString(StatisticConstants.KEY_MC_PACKAGE_VERSION);
    			}
    		}
    	} catch (Throwable ex) {
    		LogUtil.printExceptionStackTrace(ex);
    	}
    	return new LogFieldApp(appName, appVersion, proId, extAppName, extAppVersion);
    }

    @Override
    public String format() {
        // Five values in a fixed order; changing this order changes the column layout of the app
        // section.
        return format(appName,appVersion,productId,extAppInfo,reserved);
    }

    @Override
    public String getDefault() {
        return getDefault(5);
    }

    @Override
    public int order() {
        return 0;
    }

    @Override
    public String getPrefix() {
        return "";
    }
    
}
