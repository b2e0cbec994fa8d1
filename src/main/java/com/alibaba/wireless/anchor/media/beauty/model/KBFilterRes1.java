/*
 * Carries one filter resource as a serializable record: its key, name and ids, zip URL and path,
 * logo, alpha, status and selection state.
 */
package com.alibaba.wireless.anchor.media.beauty.model;

import java.io.Serializable;

public class KBFilterRes1 implements Serializable {
    public String key;
    public String name;
    public String zipUrl;
    public String filterPath;
    public int id = -1;
    public int filterIndex;
    public int alpha = 80;
    public int status;
    public int drawableId;
    public boolean choosed = false;
    public String tid;
    public String logo;
}
