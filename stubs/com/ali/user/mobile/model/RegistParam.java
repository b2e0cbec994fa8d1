// Stand-in for the account SDK: parameters of the register page.
package com.ali.user.mobile.model;

public class RegistParam {
    public int registSite;
    public String regFrom;
    public String source;
}
