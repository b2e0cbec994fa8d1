/*
 * Request object whose public fields hold the mtop API name, version and flags; its setters fill
 * only the two query parameters, offerId and scene.
 */
package com.alibaba.wireless.share.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks for an offer's share-template options in a style scene.
 */
public class OfferTemplateOptionRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.wireless.share.template.option";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String offerId;
    public String scene;

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
