package com.alibaba.wireless.anchor.view.pulishoffer.skuselect;

import java.util.List;

/**
 * The offer's SKU and brand information as the publish pops receive it: the SKU properties with
 * their values, and the brands to choose from.
 */
public class SkuInfoResponse {

    public static class DataBean {

        public static class SkuItemData {
            private String propId;
            private String propName;
            private List<String> values;

            public String getPropId() {
                return propId;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            public String getPropName() {
                return propName;
            }

            public void setPropName(String propName) {
                this.propName = propName;
            }

            public List<String> getValues() {
                return values;
            }

            public void setValues(List<String> values) {
                this.values = values;
            }
        }

        public static class BrandInfoData {
            public String id;
            public String name;
        }
    }
}
