/*
 * Each locate call with a listener reports exactly one outcome.
 */
package com.alibaba.wireless.locate;

public interface LocateListener {

    void onLocateSuccess(LocateInfo locateInfo);

    void onLocateFail(String message);
}
