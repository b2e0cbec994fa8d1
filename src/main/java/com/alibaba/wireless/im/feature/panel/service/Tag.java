package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A label the seller gave the buyer.
 */
public class Tag implements IMTOPDataObject {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
