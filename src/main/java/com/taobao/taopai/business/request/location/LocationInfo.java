/*
 * Place record with id, name, address, coordinates kept as strings, and city name and code.
 */
package com.taobao.taopai.business.request.location;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    public String id;
    public String name;
    /**
     * type starts as poi and keeps that value unless a caller changes it.
     */
    public String type = "poi";
    public String address;

    public String latitude;
    public String longitude;

    public String cityName;
    public String cityCode;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

}
