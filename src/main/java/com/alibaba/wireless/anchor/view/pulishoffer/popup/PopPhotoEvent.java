/*
 * Event carrying a photo URL to an open popup; the controller looks up the popup by the target
 * class name and passes the URL to its setPhotoUrl.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import java.util.HashMap;

public class PopPhotoEvent {
    public String getmTargetClassFullName() {
        return mTargetClassFullName;
    }

    public void setmTargetClassFullName(String mTargetClassFullName) {
        this.mTargetClassFullName = mTargetClassFullName;
    }

    /**
     * Canonical class name, used as the lookup key in the controller's popup map.
     */
    private String mTargetClassFullName;

    private String photoUrl;

    private HashMap mParams;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public HashMap getParams() {
        return mParams;
    }

    public void setParams(HashMap params) {
        mParams = params;
    }
}
