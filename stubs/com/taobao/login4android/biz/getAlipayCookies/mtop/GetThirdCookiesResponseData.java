// Stand-in for the sign-in SDK's answer to a third-party cookie refresh: the Set-Cookie values.
package com.taobao.login4android.biz.getAlipayCookies.mtop;

public class GetThirdCookiesResponseData {

    public String[] returnValue;
}
