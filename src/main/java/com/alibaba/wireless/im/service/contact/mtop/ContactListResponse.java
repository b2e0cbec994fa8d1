/*
 * Holds the backend's answer to a contact query: the contacts sit in data.result as IMContactModel
 * rows, and either data or result stays null when the answer carries none.
 */
package com.alibaba.wireless.im.service.contact.mtop;

import com.alibaba.wireless.im.service.contact.IMContactModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer to a friend list or user search: the contacts found.
 */
public class ContactListResponse extends BaseOutDo {

    private ContactListData data;

    @Override
    public ContactListData getData() {
        return data;
    }

    public void setData(ContactListData data) {
        this.data = data;
    }

    public static class ContactListData implements IMTOPDataObject {
        private List<IMContactModel> result;

        public List<IMContactModel> getResult() {
            return result;
        }

        public void setResult(List<IMContactModel> result) {
            this.result = result;
        }
    }
}
