/*
 * Holds the settings for one permission prompt and carries them across an Intent as a Parcelable.
 * These settings are the permissions asked for, the explanation text, a layout resource, a button
 * color, two description strings and whether a cancel choice is offered. PermissionHelper fills it
 * through PermissionRequestTask setters and puts it in a bundle under "dialogConfig", and
 * PermissionDlg reads it to build the dialog.
 */
package com.alibaba.wireless.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.wireless.seller.R;

/**
 * 控制授权对话框
 */
public class DialogConfig implements Parcelable {
    private String[] permissions;
    private String explain; // Dialog  explain 字段
    /**
     * Defaults to the bundled layout; PermissionDlg treats -1 as no custom layout and falls back
     * to a plain message dialog built from explain.
     */
    private int customView = R.layout.permission_dialog; // 自定义样式
    /**
     * Left at 0 unless set; PermissionDlg applies it to the positive button whenever it is not -1.
     */
    private int buttonColor; // 自定义 button 颜色
    private String desc;    // 自定义样式前置文字
    private String desc2;   // 自定义样式中置文字
    private boolean cancelAble = false;

    public static final Parcelable.Creator<DialogConfig> CREATOR = new Parcelable.Creator<DialogConfig>() {
        public DialogConfig createFromParcel(Parcel source) {
            return new DialogConfig(source);
        }

        public DialogConfig[] newArray(int size) {
            return new DialogConfig[size];
        }
    };

    public DialogConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected DialogConfig(Parcel in) {
        this.permissions = in.createStringArray();
        this.explain = in.readString();
        this.customView = in.readInt();
        this.buttonColor = in.readInt();
        this.desc = in.readString();
        this.desc2 = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written by writeToParcel.
        this.cancelAble = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.permissions);
        dest.writeString(this.explain);
        dest.writeInt(this.customView);
        dest.writeInt(this.buttonColor);
        dest.writeString(this.desc);
        dest.writeString(this.desc2);
        dest.writeByte(this.cancelAble ? (byte) 1 : (byte) 0);
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getCustomView() {
        return customView;
    }

    public void setCustomView(int customView) {
        this.customView = customView;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public boolean isCancelAble() {
        return cancelAble;
    }

    public void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }
}
