/*
 * A serializable value holder with one field per getter and setter. Place names stay null and the
 * coordinates stay 0.0 until they are set.
 */
package com.alibaba.wireless.locate;

import java.io.Serializable;

/**
 * A located position and, when known, its place names.
 */
public class LocateInfo implements Serializable {

    /**
     * LocateManager fills these from the geocoder's locality, sub-locality and thoroughfare, and
     * leaves them null when no address is found.
     */
    private String city;
    private String district;
    private String street;
    private double latitude;
    private double longtitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }
}
