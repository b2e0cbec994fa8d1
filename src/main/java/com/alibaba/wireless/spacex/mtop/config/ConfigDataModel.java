package com.alibaba.wireless.spacex.mtop.config;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One remote-config entry: its group, key and JSON value. mapValue: the value is an object (not an
 * array). checkValid/dataValid: the validity found when the entry was parsed.
 */
public class ConfigDataModel implements Serializable {
    private String bizGroup;
    private String dataKey;
    private JSON dataValue;
    private boolean mapValue;
    private boolean checkValid;
    private boolean dataValid;

    public String getBizGroup() {
        return bizGroup;
    }

    public void setBizGroup(String bizGroup) {
        this.bizGroup = bizGroup;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public JSON getDataValue() {
        return dataValue;
    }

    public void setDataValue(JSON dataValue) {
        this.dataValue = dataValue;
    }

    public boolean isMapValue() {
        return mapValue;
    }

    public void setMapValue(boolean mapValue) {
        this.mapValue = mapValue;
    }

    public boolean isCheckValid() {
        return checkValid;
    }

    public void setCheckValid(boolean checkValid) {
        this.checkValid = checkValid;
    }

    public boolean isDataValid() {
        return dataValid;
    }

    public void setDataValid(boolean dataValid) {
        this.dataValid = dataValid;
    }
}
