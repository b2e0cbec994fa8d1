/*
 * One page of material items: paging counters plus the list of items, each held in the nested
 * class with private fields behind getters and setters.
 */
package com.taobao.taopai.business.request.material.data;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class MaterialDataResultModel implements Serializable {
    /**
     * The three counters describe where this page sits among all pages; nothing here checks them
     * against the size of model.
     */
    public int currentPage;
    public int totalCount;
    public int totalPage;
    /**
     * Stays null until filled; each entry is a MaterialDataItemInfo.
     */
    public ArrayList<MaterialDataItemInfo> model;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Per-item data kept private and reached only through the accessors below.
     */
    public static class MaterialDataItemInfo implements Serializable {
        /**
         * tid is an int, so an id outside the int range cannot be held here.
         */
        private int tid;
        private String name;
        private long modifiedTime;//上新时间

        /**
         * logoUrl and resourceUrl are plain strings with no format check.
         */
        private String logoUrl;
        private String resourceUrl;
        private int materialType;
        private String creatorName;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Each getter and setter below only reads or writes its matching field, with no
         * validation, copying or side effects.
         */
        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(long modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }
    }
}
