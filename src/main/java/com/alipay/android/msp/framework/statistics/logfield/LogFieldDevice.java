/*
 * Collects device details into the "device" section: country, OS name and version, model, root
 * flag, SIM type, network, network access type, Wi-Fi id and location. Fields are filled one by
 * one through setters, and format writes all ten in a fixed order, turning unset ones into "-", so
 * the output always has ten comma-separated values, matching getDefault(10).
 */
package com.alipay.android.msp.framework.statistics.logfield;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;

/**
 * 日志字段 device
 * 
 */
public class LogFieldDevice extends LogField {

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    private String country;      //国别
    private String os;    //操作系统平台类型
    private String osVersion;    //操作系统平台版本号
    private String model;    //终端型号
    private String root;    //是否Root(Y/N)
    private String simType;    //SIM卡类型(运营商)
    private String network;    //网络类型(wifi/2g/3g)
    private String netBizType;    //网络接入类型(cmwap/cmnet/ctwap)
    /**
     * Starts as "-" rather than null; format would give the same result either way, since getValue
     * maps null to "-".
     */
    private String wifiSsid="-";    //WiFi标识
    private String location="-";    //位置

    public LogFieldDevice(){
        super(StatisticConstants.IDENTIFY_DEVICE);
    }

    @Override
    public String format() {
        return format(country,os,osVersion,model,root,simType,network,netBizType,wifiSsid,location);
    }

    @Override
    public String getDefault() {
        return getDefault(10);
    }

    /**
     * Some setters filter at set time; values set without filter are still filtered when format
     * runs, so the output is the same.
     */
    public void setCountry(String country) {
        this.country = filter(country);
    }

    public void setOs(String os) {
        this.os = filter(os);
    }

    public void setOsVersion(String osVersion ) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = filter(model);
    }

    public void setRoot(String root) {
        this.root = root; 
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    /**
     * Returns "-" when no network has been set, never null or empty.
     */
    public String getNetwork() {
        return getValue(network);
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNetBizType(String netBizType) {
        this.netBizType = netBizType;
    }

    /**
     * Stored as "lat^lon^time^accuracy", but format passes it through filter, so the carets come
     * out as "~", for example "30.1~120.2~1000~5.0".
     */
    public void setLocation(double latitude,double longitude,long timestamp,double accuracy) {
        this.location = latitude+"^"+longitude+"^"+timestamp+"^"+accuracy;
    }

    @Override
    public String getPrefix() {
        return "";
    }
}
