/*
 * One filter option: value, label, normal and selected image urls, display type.
 */
package com.alibaba.wireless.privatedomain.moments.component.filter;

public class FilterBean {
    public String filter;
    public String text;
    public String normalImg;
    public String selectedImg;
    public String showType;
}
