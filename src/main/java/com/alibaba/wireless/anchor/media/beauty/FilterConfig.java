/*
 * Serializable holder for one filter's configuration fields, plus the config file name.
 */
package com.alibaba.wireless.anchor.media.beauty;

import java.io.Serializable;

public class FilterConfig implements Serializable {
    public String key;
    public String type;
    public String table;
    public String icon;
    public int mix;
    public String title;

    public static final String JSON_FILE_NAME = "config.json";
}
