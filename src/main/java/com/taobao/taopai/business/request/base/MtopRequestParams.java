/*
 * Parameters of a gateway request; in this class toMap returns null.
 */
package com.taobao.taopai.business.request.base;

public class MtopRequestParams {
    public Object toMap() {
        return null;
    }
}
