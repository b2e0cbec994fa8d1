/*
 * Carries the success flag of a remark edit; RemarkDialog reports success and refreshes only when
 * it is true.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class EditRemarkData implements IMTOPDataObject {
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
