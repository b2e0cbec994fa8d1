package com.taobao.taolive.sdk.model.common;

import java.io.Serializable;

/**
 * The anchor of a live: account name and head image.
 */
public class AccountInfo implements Serializable {
    public String accountName;
    public String headImg;
}
