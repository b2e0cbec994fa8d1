/*
 * MTOP data object for one share-page tab, carrying its type, name, page URL and a free-form
 * fastjson JSONObject of extra info.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 分享页面功能按钮属性
 */
public class ShareTabModel implements IMTOPDataObject {
    public String type;
    public String tabName;
    public String pageUrl;
    public JSONObject extraInfo;
    public ShareTabModel(){

    }
}
