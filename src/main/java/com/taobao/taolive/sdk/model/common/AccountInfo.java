package com.taobao.taolive.sdk.model.common;

import java.io.Serializable;

/**
 * The anchor of a live: account id and name, head image.
 */
public class AccountInfo implements Serializable {
    public String accountId;
    public String accountName;
    public String headImg;
}
