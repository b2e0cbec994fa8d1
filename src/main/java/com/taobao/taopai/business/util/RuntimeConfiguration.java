/*
 * Holds one key string in a public static field that is not final.
 */
package com.taobao.taopai.business.util;

public class RuntimeConfiguration {
    public static String KEY_IMAGE_QUERY_NO_SIZE = "key_image_query_no_size";
}
