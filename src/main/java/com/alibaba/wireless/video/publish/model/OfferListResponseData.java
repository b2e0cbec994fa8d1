/*
 * A plain data holder for one page of an MTOP list answer. Each field is filled through its setter
 * and read back unchanged through its getter, with no checks.
 */
package com.alibaba.wireless.video.publish.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of the seller's offers to choose from, with the paging counters.
 */
public class OfferListResponseData implements IMTOPDataObject {

    /**
     * Null until setData is called; nothing here guards against a null or empty list.
     */
    private List<OfferModel> data;
    /**
     * Each paging counter is 0 when never set, and no relation between them is enforced here, such
     * as totalPage against totalCount and pageSize.
     */
    private int currentPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    public List<OfferModel> getData() {
        return data;
    }

    public void setData(List<OfferModel> data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
