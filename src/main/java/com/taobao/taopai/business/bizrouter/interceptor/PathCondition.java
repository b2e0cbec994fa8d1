/*
 * Two accessors for the from and to ends of a path; each returns null.
 */
package com.taobao.taopai.business.bizrouter.interceptor;

public class PathCondition {
    public String from() {
        return null;
    }

    public String to() {
        return null;
    }
}
