/*
 * Holds the display data of one settings row; the constructor chosen fixes the row kind, and
 * afterwards only result can change, through setResult, so a switch row can show whatever state
 * its listener settled on.
 */
package com.alibaba.wireless.windvane.setting;

import android.view.View;

/**
 * One row of the web view developer settings: a title and message (viewType 1), a switch whose
 * listener decides the shown state, or a row that runs a click listener (viewType 0).
 */
public class SettingModel {
    private final String title;
    private String message = "";
    /**
     * Stays 0 for both the switch and the click constructors; only the title-and-message
     * constructor sets 1.
     */
    private int viewType = 0;
    private boolean checkItem;
    private boolean result;
    private View.OnClickListener onClickListener;
    private OnSettingChangeListener onSettingChangeListener;

    public SettingModel(String title, String message) {
        this.title = title;
        this.message = message;
        this.viewType = 1;
    }

    public SettingModel(String title, boolean result, OnSettingChangeListener onSettingChangeListener) {
        this.title = title;
        // checkItem is true only for switch rows, which tells them apart from click rows since
        // both keep viewType 0.
        this.checkItem = true;
        this.result = result;
        this.onSettingChangeListener = onSettingChangeListener;
    }

    public SettingModel(String title, View.OnClickListener onClickListener) {
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isCheckItem() {
        return checkItem;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public OnSettingChangeListener getOnSettingChangeListener() {
        return onSettingChangeListener;
    }
}
