package com.alibaba.wireless.dpl.component.tab.biz;

/**
 * One tab of a tab bar: its title and its place in the bar (-1 until added).
 */
public class TabV2 {

    private CharSequence text;
    private int position = -1;

    public CharSequence getText() {
        return text;
    }

    public TabV2 setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
