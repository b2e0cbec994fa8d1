package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * An expression package of the store: its id (shopId; 2147483647 is the built-in package), title,
 * banner, description, size in bytes, store status, the time it went on sale, its expressions and
 * the account it was loaded for.
 */
public class ExpressionPkg implements Serializable {

    private Long shopId;
    private String title;
    private String bannerUrl;
    private String description;
    private long size;
    private int shopStatus;
    private String startGmtCreate;
    private List<Expression> expressionList;
    private String userId;

    public ExpressionPkg(Long shopId, String title, String bannerUrl, String description, long size,
                         int shopStatus, String startGmtCreate, List<Expression> expressionList) {
        this.shopId = shopId;
        this.title = title;
        this.bannerUrl = bannerUrl;
        this.description = description;
        this.size = size;
        this.shopStatus = shopStatus;
        this.startGmtCreate = startGmtCreate;
        this.expressionList = expressionList;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getDescription() {
        return description;
    }

    public long getSize() {
        return size;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public String getStartGmtCreate() {
        return startGmtCreate;
    }

    public List<Expression> getExpressionList() {
        return expressionList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
