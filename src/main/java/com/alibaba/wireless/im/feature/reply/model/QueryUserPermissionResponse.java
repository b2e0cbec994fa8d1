/*
 * Wraps the permission query response. QuickPhaseManager ignores it unless getData is non-null,
 * then copies its hasPermission flag.
 */
package com.alibaba.wireless.im.feature.reply.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryUserPermissionResponse extends BaseOutDo {

    private QueryUserPermissionResponseData data;

    public QueryUserPermissionResponseData getData() {
        return this.data;
    }

    public void setData(QueryUserPermissionResponseData data) {
        this.data = data;
    }
}
