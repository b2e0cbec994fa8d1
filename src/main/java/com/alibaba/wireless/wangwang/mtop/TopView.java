/*
 * Mutable holder pairing a card URL with a number of seconds after which it is hidden;
 * hideAfterSeconds is 0 until set.
 */
package com.alibaba.wireless.wangwang.mtop;

public class TopView {
    private int  hideAfterSeconds;
    private String cardUrl;

    public void setHideAfterSeconds(int hideAfterSeconds) {
        this.hideAfterSeconds = hideAfterSeconds;
    }

    public int getHideAfterSeconds(){
        return hideAfterSeconds;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getCardUrl() {
        return cardUrl;
    }
}
