package com.alibaba.wireless.im.service.message.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Outcome of a card request: the message the backend has for the user.
 */
public class CardResultData implements IMTOPDataObject {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements IMTOPDataObject {
        private String retMessage;

        public String getRetMessage() {
            return retMessage;
        }

        public void setRetMessage(String retMessage) {
            this.retMessage = retMessage;
        }
    }
}
