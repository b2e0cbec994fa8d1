/*
 * Data object of the shop data response, holding the shop's name and logo as plain strings.
 * Nothing here checks or converts them, so either may be null.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.shop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The shop's name and logo from the shop data response.
 */
public class ShopDataGetResponseData implements IMTOPDataObject {

    private String shopName;
    private String shopLogo;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
