// Stand-in for the sign-in SDK's server-side sign-out call; there is no account server, so signing out is
// local only (Login.logout).
package com.taobao.login4android.biz.logout;

public class LogoutBusiness {
}
