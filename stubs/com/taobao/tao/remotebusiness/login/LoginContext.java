/*
 * Replacement for the remote-business login context: the session a call is signed with.
 */
package com.taobao.tao.remotebusiness.login;

public class LoginContext {

    public String sid;
    public String userId;
    public String nickname;
}
