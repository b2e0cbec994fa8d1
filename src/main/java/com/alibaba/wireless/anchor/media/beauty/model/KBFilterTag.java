/*
 * Describes one filter category tag, with an enable flag that starts false.
 */
package com.alibaba.wireless.anchor.media.beauty.model;

public class KBFilterTag {
    public long categoryId;
    public String name;
    public long templateId;
    public int materialType;
    public boolean enable = false;

}
