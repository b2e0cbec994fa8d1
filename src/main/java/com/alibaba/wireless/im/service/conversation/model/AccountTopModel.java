package com.alibaba.wireless.im.service.conversation.model;

/**
 * Whether an account's row is pinned in the account list (position 0) and since when.
 */
public class AccountTopModel {

    private int position = 1;
    private long topTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
