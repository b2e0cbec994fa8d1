/*
 * Holds a shared string constant for the seller type.
 */
package com.alibaba.wireless.im.init;

public class IMConstant {

    public static final String SELLER_TYPE = "seller";
}
