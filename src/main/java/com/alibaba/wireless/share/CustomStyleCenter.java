/*
 * Holds one lazily created set of style values: layout resource ids for the template editing
 * screens, two profit text colours and a scene key. Its fields are public and mutable, so a change
 * made through getInstance is seen by every later caller.
 */
package com.alibaba.wireless.share;

import com.alibaba.wireless.seller.R;

/**
 * 定制样式
 */
public class CustomStyleCenter {

    public int templatePriceEditLayout = R.layout.activity_template_price_edit_layout_v2;
    public int templateEditLayout = R.layout.activity_template_edit_layout;

    public String profitTextColor = "#FF6400";
    public String profitZeroTextColor = "#FF5900";


    /**
     * 用于区分不同业务，如：zk
     */
    public String scene = "zk";

    private static CustomStyleCenter instance;


    public static CustomStyleCenter getInstance() {
        if (instance == null) {
            instance = new CustomStyleCenter();
        }
        return instance;
    }
}
