// Stand-in for the account SDK's region (country/area code) of a phone number.
package com.ali.user.mobile.model;

public class RegionInfo {

    public String name;
    public String code;
    public String domain;
}
