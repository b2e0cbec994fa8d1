package com.taobao.message.ui.biz.map.message;

/**
 * The content of a location message: where it is and the text shown for it.
 */
public class Geolocation {

    public double latitude;
    public double longitude;
    public String locationText;
}
