// Stand-in for the account SDK's sign-in request parameters handed to the sign-in page.
package com.ali.user.mobile.model;

import java.util.Map;

public class LoginParam {
    public long havanaId;
    public Map<String, String> externParams;
    public String loginAccount;
    public int loginSite;
    public String token;
    public String tokenType;
    public String scene;
    public String traceId;
    public String loginSourcePage;
    public String loginSourceSpm;
    public String loginSourceType;
}
