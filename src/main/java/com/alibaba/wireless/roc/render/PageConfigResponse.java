/*
 * Holds the page layout a PageConfigRequest returns; getData gives that layout, or null until
 * setData sets it.
 */
package com.alibaba.wireless.roc.render;

import com.alibaba.wireless.roc.model.PageConfigDO;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of PageConfigRequest: the page's layout.
 */
public class PageConfigResponse extends BaseOutDo {
    private PageConfigDO data;

    @Override
    public PageConfigDO getData() {
        return data;
    }

    public void setData(PageConfigDO data) {
        this.data = data;
    }
}
