/*
 * Plain serializable holder of the requesting device's brand, model, OS name and OS version. Each
 * field stays null until its setter runs, and the getter and setter pairs are what a JSON bean
 * mapper reads and writes.
 */
package com.alibaba.security.client.smart.core.model.client;

import java.io.Serializable;

/**
 * The device part of a request's client info.
 */
public class DeviceInfo implements Serializable {
    private String brand;
    private String model;
    private String osName;
    private String osVersion;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
