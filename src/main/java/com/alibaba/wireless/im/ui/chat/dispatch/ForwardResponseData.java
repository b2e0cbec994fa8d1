package com.alibaba.wireless.im.ui.chat.dispatch;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Whether the transfer was taken, with the backend's reason when not.
 */
public class ForwardResponseData implements IMTOPDataObject {
    public boolean success;
    public String errorMessage;
}
