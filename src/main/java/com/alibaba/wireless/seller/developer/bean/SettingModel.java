/*
 * Describes one row for DeveloperSettingListItemAdapter, and its constructors set the row's kind.
 * Title plus OnClickListener gives a plain button row (checkItem false, viewType 0). Title, result
 * and OnSettingChangeListener give a switch row (checkItem true) with its starting state. Title,
 * message, viewType and OnClickListener give a row of the chosen type with a content line. After a
 * switch click the adapter writes the listener's returned state back into result.
 */
package com.alibaba.wireless.seller.developer.bean;

import android.view.View;

public class SettingModel {
    private String titleText;
    private String messageText = "";
    /**
     * 0 equals DeveloperSettingListItemAdapter.BUTTON_TYPE, so rows that don't set a type render
     * with the button layout.
     */
    private int viewType = 0;
    private boolean checkItem;
    private boolean result;
    private View.OnClickListener onClickListener;
    private OnSettingChangeListener onSettingChangeListener;

    public SettingModel(String titleText, View.OnClickListener onClickListener) {
        this.titleText = titleText;
        this.checkItem = false;
        this.onClickListener = onClickListener;
    }

    public SettingModel(String titleText, boolean result, OnSettingChangeListener onSettingChangeListener) {
        this.checkItem = true;
        this.titleText = titleText;
        this.result = result;
        this.viewType = 0;
        this.onSettingChangeListener = onSettingChangeListener;
    }

    /**
     * A viewType other than 0 makes the adapter render a text row, and the shown text-row code
     * does not call the switch listener.
     */
    public SettingModel(String titleText, boolean result, int viewType, OnSettingChangeListener onSettingChangeListener) {
        this.checkItem = true;
        this.titleText = titleText;
        this.result = result;
        this.viewType = viewType;
        this.onSettingChangeListener = onSettingChangeListener;
    }

    /**
     * This constructor marks the row as a check item, as the switch constructors do. When viewType
     * is not 0, the adapter's text-row branch never reads checkItem.
     */
    public SettingModel(String titleText, String messageText, int viewType, View.OnClickListener onClickListener) {
        this.checkItem = true;
        this.titleText = titleText;
        this.messageText = messageText;
        this.viewType = viewType;
        this.onClickListener = onClickListener;
    }


    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public OnSettingChangeListener getOnSettingChangeListener() {
        return onSettingChangeListener;
    }

    public void setOnSettingChangeListener(OnSettingChangeListener onSettingChangeListener) {
        this.onSettingChangeListener = onSettingChangeListener;
    }

    public boolean isCheckItem() {
        return checkItem;
    }

    public void setCheckItem(boolean checkItem) {
        this.checkItem = checkItem;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * handler receives the requested switch state and returns the state to show; the adapter
     * stores that return value as result.
     */
    public interface OnSettingChangeListener {
        boolean handler(boolean boo);
    }

    /**
     * The switch rows' listener in the form the developer settings screen writes it: told the
     * requested state, returns the state applied, as OnSettingChangeListener.handler does.
     */
    public interface SwitchListener extends OnSettingChangeListener {
        boolean onSwitchChange(boolean isOn);

        /**
         * This default routes handler to onSwitchChange, so a SwitchListener only has to implement
         * onSwitchChange to be passed where an OnSettingChangeListener is expected.
         */
        @Override
        default boolean handler(boolean boo) {
            return onSwitchChange(boo);
        }
    }


}
