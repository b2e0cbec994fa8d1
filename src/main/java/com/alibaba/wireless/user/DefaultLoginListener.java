/*
 * Login listener whose success, failure, cancel and weed-out callbacks all do nothing. Its only
 * state is the isOnlyCallback flag, which is set in the constructor and false by default.
 */
package com.alibaba.wireless.user;

public class DefaultLoginListener implements LoginListener {
    private boolean isOnlyCallback = false;
    public DefaultLoginListener(){};
    public DefaultLoginListener(boolean isOnlyCallback) {
        this.isOnlyCallback = isOnlyCallback;
    }

    @Override
    public void success() {

    }

    @Override
    public void failured() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void weedout() {

    }

    @Override
    public boolean isOnlyCallback() {
        return isOnlyCallback;
    }
}
