/*
 * Holds what the category search's MTOP reply is read into: data wraps a result list, and each
 * item carries only a short name. getData overrides the base method to return that typed wrapper.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.cateory;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * MTOP response wrapper of the category search: the matching categories.
 */
public class CateoryResponse extends BaseOutDo {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The override narrows the return type to DataBean.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CateoryItemData> result;

        public List<CateoryItemData> getResult() {
            return result;
        }

        public void setResult(List<CateoryItemData> result) {
            this.result = result;
        }

        /**
         * Only the short name of a category is held.
         */
        public static class CateoryItemData {
            private String shortName;

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
        }
    }
}
