/*
 * Parcelable description of one title-bar menu button: its label, a tag id, a click listener, and
 * a logo given as text, resource id, bitmap or URL. mLogotype holds one of the LOGO_IS_ constants
 * and decides which of those sources applies. The constructors, and the setResId, setResUrl and
 * setBitmap setters, each set it to match. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. transferData copies another instance into this one field by field.
 */
package com.alibaba.wireless.widget.layout;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MenuInfo implements Parcelable {
    public static final int LOGO_IS_TEXT = 0;
    public static final int LOGO_IS_RESID = 1;
    public static final int LOGO_IS_BITMAP = 2;
    public static final int LOGO_IS_URL = 3;

    public static final int MAIN_PAGE_TAG = 1001;
    public static final int WANGWANG_PAGE_TAG = 1002;
    public static final int FEEDBACK_PAGE_TAG = 1003;
    public static final int FEEDBACK_PAGE_TAG_NEW = 2004;
    public static final String FEEDBACK_PAGE_TITLE = "意见反馈";
    public static final String FEEDBACK_PAGE_TITLE_NEW = "我要反馈";

    /** 带有动作标记，由此判断，logo和文字显示 **/
    private int mLogotype = 0;
    /** 当显示图片为int类型的时候指定mResId，由此加载，显示 **/
    private int mResId;
    //logo按钮的url地址
    private String mResUrl;
    /** 菜单栏上显示的menu名字 **/
    private String mMenuName;
    /** menu按钮动作id **/
    private int mTagId;
    /** 如果显示图片为BitMap**/
    private Bitmap mBitmap;
    /** 菜单按钮在菜单栏中的间隔 **/
    private int rightMargin = 4;

    /**
     * Not written to the Parcel, so an instance read back from a Parcel has no listener until
     * setClickListener is called.
     */
    private MenuClickListener mClickListener;

    public interface MenuClickListener{
        public void OnClickListener(int tagMenu);
    }

    /**
     * actionId is parcelled and copied by transferData. tabType, declared below, is neither, so it
     * is lost both ways.
     */
    private String actionId;
    /** 按钮所属的tab的type **/
    private String tabType;

    /**
     * Public and parcelled, but transferData does not copy it.
     */
    public boolean hasOverride = false;

    public MenuInfo(){

    }

    /**
     * Text-only button: mLogotype is LOGO_IS_TEXT and no image source is set.
     */
    public MenuInfo(int tagMenu, String menuName, MenuClickListener listener){
        this.mTagId = tagMenu;
        this.mMenuName = menuName;
        this.mLogotype = LOGO_IS_TEXT;
        this.mClickListener = listener;
    }

    public MenuInfo(String menuName, int checkId, int id, MenuClickListener listener){
        // The tag id is the name's hashCode, so two buttons with the same name share a tag. A null
        // name throws NullPointerException here.
        this(menuName, menuName.hashCode(), checkId, id, listener);
    }

    public MenuInfo(String menuName, int tagMenu, int checkId, int id, MenuClickListener listener){
        this.mMenuName = menuName;
        this.mResId = checkId;
        this.mTagId = tagMenu;
        this.mLogotype = LOGO_IS_RESID;
        this.mClickListener = listener;
    }

    /**
     * Chains to the text constructor, then switches mLogotype to LOGO_IS_RESID. The next two
     * constructors do the same with LOGO_IS_URL and LOGO_IS_BITMAP.
     */
    public MenuInfo(int tagId, int resId, String actionId, MenuClickListener listener){
        this(tagId, actionId, listener);
        this.mResId = resId;
        this.mLogotype = LOGO_IS_RESID;
    }

    public MenuInfo(int tagId, String uri, String actionId, MenuClickListener listener){
        this(tagId, actionId, listener);
        this.mResUrl = uri;
        this.mLogotype = LOGO_IS_URL;
    }

    public MenuInfo(int tagId, Bitmap bitmap, String actionId, MenuClickListener listener){
        this(tagId, actionId, listener);
        this.mBitmap = bitmap;
        this.mLogotype = LOGO_IS_BITMAP;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Each image setter also switches mLogotype, so whichever of setBitmap, setResId or setResUrl
     * runs last decides the logo source.
     */
    public void setBitmap(Bitmap mBitmap) {
        this.mLogotype = LOGO_IS_BITMAP;
        this.mBitmap = mBitmap;
    }

    public String getMenuName() {
        return mMenuName;
    }

    public void setMenuName(String mMenuName) {
        this.mMenuName = mMenuName;
    }

    public int getResId() {
        return mResId;
    }

    public void setResId(int mResId) {
        this.mLogotype = LOGO_IS_RESID;
        this.mResId = mResId;
    }

    public String getResUrl() {
        return mResUrl;
    }

    public void setResUrl(String mResUrl) {
        this.mLogotype = LOGO_IS_URL;
        this.mResUrl = mResUrl;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public int getTagId() {
        return mTagId;
    }

    public void setTagId(int mTagId) {
        this.mTagId = mTagId;
    }

    public MenuClickListener getClickListener() {
        return mClickListener;
    }

    public int getLogotype() {
        return this.mLogotype;
    }

    /**
     * Sets the type directly and leaves every image field as it is, so the type can point at a
     * source that was never filled.
     */
    public void setLogotype(int type){
        this.mLogotype = type;
    }

    public void setClickListener(MenuClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    /** 菜单按钮在菜单栏中的间隔 **/
    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no special objects such as file descriptors.
        return 0;
    }

    /** 消息提示的红点**/
    private int mNoRedPointNum;
    /**
     * Both counts are plain values that WWDataChangeController fills from the messaging library
     * proxy.
     */
    private int mRedPointNum;

    public int getNoRedPointNum() {
        return mNoRedPointNum;
    }

    public void setNoRedPointNum(int mNoRedPointNum) {
        this.mNoRedPointNum = mNoRedPointNum;
    }

    public int getRedPointNum() {
        return mRedPointNum;
    }

    public void setRedPointNum(int mRedPointNum) {
        this.mRedPointNum = mRedPointNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order. Adding, removing or
        // reordering a write here without the matching read shifts every later field.
        dest.writeInt(this.mLogotype);
        dest.writeInt(this.mTagId);
        dest.writeInt(this.mResId);
        dest.writeString(this.mResUrl);
        // A null bitmap is allowed: writeParcelable records the null and the reader gets null
        // back.
        dest.writeParcelable(this.mBitmap, flags);
        dest.writeString(this.actionId);
        dest.writeString(this.mMenuName);
        dest.writeInt(this.rightMargin);
        // The flag is stored as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte(hasOverride ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mNoRedPointNum);
        dest.writeInt(this.mRedPointNum);
    }

    protected MenuInfo(Parcel in) {
        this.mLogotype = in.readInt();
        this.mTagId = in.readInt();
        this.mResId = in.readInt();
        this.mResUrl = in.readString();
        // The Bitmap class loader lets readParcelable rebuild the bitmap entry.
        this.mBitmap = (Bitmap)in.readParcelable(Bitmap.class.getClassLoader());
        this.actionId = in.readString();
        this.mMenuName = in.readString();
        this.rightMargin = in.readInt();
        this.hasOverride = in.readByte() != 0;
        this.mNoRedPointNum = in.readInt();
        this.mRedPointNum = in.readInt();
    }

    /**
     * Required by Parcelable so a MenuInfo can be rebuilt from a Parcel or Bundle, such as the
     * list that AlibabaSellerTitleBarView puts under "list".
     */
    public static final Creator<MenuInfo> CREATOR = new Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel source) {
            return new MenuInfo(source);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Copies every parcelled field plus the click listener, but not tabType or hasOverride. A null
     * map throws at once. Example: for a LOGO_IS_BITMAP source, setResUrl runs after setBitmap and
     * setResId, so the type reads LOGO_IS_URL until the final setLogotype restores LOGO_IS_BITMAP.
     */
    public void transferData(MenuInfo map) {
        this.setActionId(map.getActionId());
        this.setBitmap(map.getBitmap());
        this.setClickListener(map.getClickListener());
        this.setMenuName(map.getMenuName());
        this.setNoRedPointNum(map.getNoRedPointNum());
        this.setRedPointNum(map.getRedPointNum());
        this.setResId(map.getResId());
        this.setResUrl(map.getResUrl());
        this.setRightMargin(map.getRightMargin());
        this.setTagId(map.getTagId());
        // set last, the setters above change the logo type
        this.setLogotype(map.getLogotype());
    }
}
