// Stand-in for the account SDK's sign-in request parameters handed to the sign-in page.
package com.ali.user.mobile.model;

public class LoginParam {
    public long havanaId;
}
