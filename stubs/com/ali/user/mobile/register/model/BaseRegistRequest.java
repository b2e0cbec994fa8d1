// Stand-in for the account SDK: the register request's site and source.
package com.ali.user.mobile.register.model;

public class BaseRegistRequest {
    public String regFrom;
    public int registSite;
}
