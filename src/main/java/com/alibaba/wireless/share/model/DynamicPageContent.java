package com.alibaba.wireless.share.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What a dynamic share shows: title, text, business id and pictures.
 */
public class DynamicPageContent implements IMTOPDataObject {
    public String title;
    public String content;
    public String businessId;
    public List<String> picUrls;
}
