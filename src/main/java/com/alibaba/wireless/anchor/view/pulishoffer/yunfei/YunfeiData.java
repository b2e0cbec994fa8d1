package com.alibaba.wireless.anchor.view.pulishoffer.yunfei;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The seller's freight templates; goods can be published only when there is at least one.
 */
public class YunfeiData implements IMTOPDataObject {

    private List<JSONObject> templateList;

    public List<JSONObject> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<JSONObject> templateList) {
        this.templateList = templateList;
    }
}
