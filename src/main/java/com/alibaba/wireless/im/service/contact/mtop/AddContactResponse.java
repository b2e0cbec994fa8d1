package com.alibaba.wireless.im.service.contact.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer to a friend request: result true when the backend took it.
 */
public class AddContactResponse extends BaseOutDo {

    private AddContactData data;

    @Override
    public AddContactData getData() {
        return data;
    }

    public void setData(AddContactData data) {
        this.data = data;
    }

    public static class AddContactData implements IMTOPDataObject {
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
