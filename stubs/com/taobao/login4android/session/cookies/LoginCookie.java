// Stand-in for the sign-in SDK's cookie: name, value and attributes of one Set-Cookie / Cookie entry.
package com.taobao.login4android.session.cookies;

public class LoginCookie {

    public String name;
    public String value;
    public String domain;
    public String path;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('=').append(value == null ? "" : value);
        if (domain != null) {
            sb.append("; Domain=").append(domain);
        }
        if (path != null) {
            sb.append("; Path=").append(path);
        }
        return sb.toString();
    }
}
