/*
 * Holds one public static Object field, which starts as null.
 */
package com.taobao.taopai.business.image.external;

public class Constants {
    public static Object Statictis;
}
