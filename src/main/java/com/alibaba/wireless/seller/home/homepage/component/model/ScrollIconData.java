/*
 * Icon entry with image, title, link and tracking text; extensions holds more entries of the same
 * type, so entries can nest into a tree.
 */
package com.alibaba.wireless.seller.home.homepage.component.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ScrollIconData implements IMTOPDataObject {
    public String bizId;
    public String imageUrl;
    public String trackInfo;
    public String mainTitle;
    public String expired;
    public String linkUrl;

    public List<ScrollIconData> extensions;
}
