package com.alibaba.wireless.anchor.view.pulishoffer.publish;

import android.app.Activity;

import com.alibaba.wireless.anchor.view.pulishoffer.popup.BasePopUp;

/**
 * The first pop of the publish-offer flow, which PopUpController.startPublish opens by its class
 * name (the controller builds pops from an Activity constructor). No file holds the form it
 * shows, so it opens as an empty sheet.
 */
public class PublishOfferPopUp extends BasePopUp {

    public PublishOfferPopUp(Activity activity) {
        super(activity);
    }
}
