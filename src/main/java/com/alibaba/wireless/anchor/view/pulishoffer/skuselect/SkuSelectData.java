package com.alibaba.wireless.anchor.view.pulishoffer.skuselect;

import java.util.List;

/**
 * The SKUs chosen in SkuSelectPopUp: one DataBean per value combination, the property ids (fid)
 * in the order of the values in each combination, and per property its chosen values joined by
 * commas (skuType).
 */
public class SkuSelectData {
    private List<DataBean> data;
    private List<String> fid;
    private List<String> skuType;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getFid() {
        return fid;
    }

    public void setFid(List<String> fid) {
        this.fid = fid;
    }

    public List<String> getSkuType() {
        return skuType;
    }

    public void setSkuType(List<String> skuType) {
        this.skuType = skuType;
    }

    public static class DataBean {
        private List<String> specAttr;

        public List<String> getSpecAttr() {
            return specAttr;
        }

        public void setSpecAttr(List<String> specAttr) {
            this.specAttr = specAttr;
        }
    }
}
