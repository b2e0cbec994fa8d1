/*
 * Represents one "count" entry with a type, a code, a message and a reserved value that starts as
 * "-". It is marked as an array field, and its "@@count@@" prefix is what LogArrayFieldContainer
 * writes at the start of a segment when this field sorts first.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;

/**
 * 日志字段 count
 * 
 */
public class LogFieldCount extends LogField {

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    private String mCountType;      //计数类型
    private String mCountCode;    //计数编码
    private String mCountMsg;    //计数信息
    private String mReserved;    //扩展字段

    /**
     * The no-argument constructor leaves type, code and message null, and format turns each into
     * "-".
     */
    public LogFieldCount(){
        super(StatisticConstants.IDENTIFY_COUNT);
        isSupportArray = true;
        setReserved(fieldValue);
    }

    public LogFieldCount(String mCountType, String mCountCode, String mCountMsg){
        this();
        this.mCountType = mCountType;
        this.mCountCode = mCountCode;
        setCountMsg(mCountMsg);
    }

    /**
     * Four values, matching getDefault(4).
     */
    @Override
    public String format() {
        return format(mCountType,mCountCode,mCountMsg,mReserved);
    }

    @Override
    public String getDefault() {
        return getDefault(4);
    }

    public String getCountType() {
        return mCountType;
    }

    public void setCountType(String mCountType) {
        this.mCountType = mCountType;
    }

    public String getCountCode() {
        return mCountCode;
    }

    public void setCountCode(String mCountCode) {
        this.mCountCode = mCountCode;
    }

    public String getCountMsg() {
        return mCountMsg;
    }

    public void setCountMsg(String mCountMsg) {
        this.mCountMsg = mCountMsg;
    }

    public String getReserved() {
        return mReserved;
    }

    public void setReserved(String mReserved) {
        this.mReserved = mReserved;
    }

    /**
     * Returned to LogArrayFieldContainer, which writes it once right after the opening bracket
     * when this field comes first in its list.
     */
    @Override
    public String getPrefix() {
        return "@@count@@";
    }
}
