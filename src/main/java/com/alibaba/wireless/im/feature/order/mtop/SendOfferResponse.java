package com.alibaba.wireless.im.feature.order.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response of sending an offer card into a chat; data says whether the card is shown.
 */
public class SendOfferResponse extends BaseOutDo {

    private SendOfferData data;

    @Override
    public SendOfferData getData() {
        return data;
    }

    public void setData(SendOfferData data) {
        this.data = data;
    }

    public static class SendOfferData implements IMTOPDataObject {

        private boolean show;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
