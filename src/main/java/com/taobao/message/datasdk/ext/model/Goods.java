package com.taobao.message.datasdk.ext.model;

/**
 * An offer (goods) as a chat card shows it.
 */
public class Goods {

    public String id;
    public String pic_url;
    public String price;
    public String title;
    public String sellCount;
}
