/*
 * Event asking the controller to close the popup named by its canonical class name, carrying
 * params for the popup uncovered beneath.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.popup;

import java.util.HashMap;

public class PopFinishEvent {
    private  String mFinishClassFullName;
    private HashMap mParams;

    public String getFinish() {
        return mFinishClassFullName;
    }

    public void setFinish(String finish) {
        mFinishClassFullName = finish;
    }

    public HashMap getParams() {
        return mParams;
    }

    public void setParams(HashMap params) {
        mParams = params;
    }

}
