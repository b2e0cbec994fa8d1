// Stand-in for the account SDK's saved-session record: one signed-in account as kept in the account history.
package com.ali.user.mobile.rpc.login.model;

import java.util.Map;

public class SessionModel {
    public String userId;
    public String nick;
    public String email;
    public Map<String, String> loginServiceExt;
    /** The name shown in the account list. */
    public String showLoginId;
    public String sid;
    public String autoLoginToken;
    /** Seconds, like loginTime. */
    public long expires;
    public long loginTime;
    public int site;
}
