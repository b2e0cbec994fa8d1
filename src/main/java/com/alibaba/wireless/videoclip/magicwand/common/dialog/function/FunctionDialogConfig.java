/*
 * Carries every setting for one function dialog: the image and description, the two buttons, the
 * close and no-again controls, the dialog listeners and the cancel flags. Builder collects values
 * through chained setters. build() copies each of its fields into a fresh config through the
 * private constructor, so changing the builder afterwards does not alter a config already built.
 * FunctionDialogManager then reads the package-private getters and pushes each value onto a Dialog
 * whose content is a FunctionDialogView.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.function;

import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.wireless.depdog.Dog;

/**
 * The getters are package-private, so only classes in this package, such as FunctionDialogManager,
 * can read a config.
 */
public class FunctionDialogConfig {

    /**
     * These initializers do not survive construction: the constructor overwrites each field
     * declared here with the builder's value, so the effective defaults are the Builder's. For
     * example, an unset image object arrives here as the builder's empty string rather than null.
     */
    private boolean mIsImageShow = false;
    /**
     * Handed unchanged to Glide's load(); the factory stores a boxed drawable resource id here.
     */
    private Object mImageObject;
    private boolean mIsDescShow = false;
    private String mDesc = "";

    /**
     * 是否显示不在提示
     */
    private boolean mIsShowNoAgainButton = false;
    /**
     * 是否显示关闭按钮
     */
    private boolean mIsShowCloseButton = false;

    private boolean mIsShowYesButton = false;
    private String mYesButtonText = "";
    /**
     * Applied only when non-null, as the left compound drawable of the yes label with a dp6 gap.
     */
    private Drawable mYesButtonDrawable;
    /**
     * Installed on the yes button's container rather than its label, so it fires for taps anywhere
     * on the button background.
     */
    private OnClickListener mYesButtonClickListener;

    private boolean mIsShowNoButton = false;
    private String mNoButtonText = "";
    private OnClickListener mNoButtonClickListener;

    /**
     * These three are set on the Dialog only when non-null; a null value leaves whatever listener
     * the dialog already had.
     */
    private OnShowListener mShowListener;
    private OnCancelListener mCancelListener;
    private OnDismissListener mDismissListener;
    /**
     * A view click listener, unlike the three above; it is attached only when the no-again button
     * is shown and the view provides one.
     */
    private OnClickListener mNoAgainShowListener;

    /**
     * Both default to true; the outside-touch flag takes effect only when the dialog is also
     * cancelable.
     */
    private boolean mIsCancelable = true;
    private boolean mIsCancelOutsideTouch = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Private, so build() is the only way to create a config. It copies field by field, and two
     * names change on the way: yesButtonIcon becomes mYesButtonDrawable and isNoAgainShow becomes
     * mIsShowNoAgainButton.
     */
    private FunctionDialogConfig(Builder builder) {
        mIsImageShow = builder.isImageShow;
        mImageObject = builder.imageObject;
        mIsDescShow = builder.isDescShow;
        mDesc = builder.desc;
        mIsShowYesButton = builder.isShowYesButton;
        mYesButtonText = builder.yesButtonText;
        mYesButtonDrawable = builder.yesButtonIcon;
        mYesButtonClickListener = builder.yesButtonClickListener;
        mIsShowNoButton = builder.isShowNoButton;
        mNoButtonText = builder.noButtonText;
        mNoButtonClickListener = builder.noButtonClickListener;
        mShowListener = builder.showListener;
        mCancelListener = builder.cancelListener;
        mDismissListener = builder.dismissListener;
        mNoAgainShowListener = builder.noAgainShowListener;
        mIsCancelable = builder.isCancelable;
        mIsCancelOutsideTouch = builder.isCancelOutsideTouch;
        mIsShowNoAgainButton = builder.isNoAgainShow;
        mIsShowCloseButton = builder.isShowCloseButton;
    }

    Drawable getYesButtonDrawable() {
        return mYesButtonDrawable;
    }

    boolean isImageShow() {
        return mIsImageShow;
    }

    Object getImageObject() {
        return mImageObject;
    }

    boolean isDescShow() {
        return mIsDescShow;
    }

    String getDesc() {
        return mDesc;
    }

    boolean isShowNoAgainButton() {
        return mIsShowNoAgainButton;
    }

    boolean isShowCloseButton() {
        return mIsShowCloseButton;
    }

    /**
     * When false, the text, listener and icon are ignored and the yes button is hidden.
     */
    boolean isYesButtonShow() {
        return mIsShowYesButton;
    }

    String getYesButtonText() {
        return mYesButtonText;
    }

    OnClickListener getYesButtonClickListener() {
        return mYesButtonClickListener;
    }

    boolean isNoButtonShow() {
        return mIsShowNoButton;
    }

    String getNoButtonText() {
        return mNoButtonText;
    }

    OnClickListener getNoButtonClickListener() {
        return mNoButtonClickListener;
    }

    OnShowListener getDialogShowListener() {
        return mShowListener;
    }

    OnClickListener getNoAgainShowListener() {
        return mNoAgainShowListener;
    }

    OnCancelListener getDialogCancelListener() {
        return mCancelListener;
    }

    OnDismissListener getDialogDismissListener() {
        return mDismissListener;
    }

    boolean isCancelable() {
        return mIsCancelable;
    }

    boolean isCancelOutsideTouch() {
        return mIsCancelOutsideTouch;
    }

    /**
     * Each setter assigns one field and returns this for chaining, with no validation, so null
     * text or listeners pass straight through. With no setter called, every part is hidden, all
     * texts are empty and the dialog is cancelable, including by outside touch.
     */
    public static class Builder {
        private boolean isImageShow = false;
        /**
         * Defaults to an empty string rather than null; this value is passed to Glide even when
         * the image is hidden.
         */
        private Object imageObject = "";

        private boolean isDescShow = false;
        private String desc = "";

        private boolean isContentShow = false;
        private View contentView;

        private boolean isShowYesButton = false;
        private String yesButtonText = "";
        private OnClickListener yesButtonClickListener;
        private Drawable yesButtonIcon;

        private boolean isShowNoButton = false;
        private String noButtonText = "";
        private OnClickListener noButtonClickListener;
        private OnClickListener noAgainShowListener;

        private boolean isNoAgainShow = false;
        private boolean isShowCloseButton = false;

        private OnShowListener showListener;
        private OnCancelListener cancelListener;
        private OnDismissListener dismissListener;
        /**
         * Applied with setCancelable first, then setCanceledOnTouchOutside. Outside-touch cancel
         * applies only to a cancelable dialog, so setCancelable(false) alone keeps it open.
         */
        private boolean isCancelable = true;
        private boolean isCancelOutsideTouch = true;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * Controls visibility only; the image object is loaded into the view whether or not this
         * is true.
         */
        public Builder setIsImageShow(boolean isShow) {
            isImageShow = isShow;
            return this;
        }

        public Builder setImageObject(Object imageObject) {
            this.imageObject = imageObject;
            return this;
        }

        public Builder setIsDescShow(boolean isShow) {
            isDescShow = isShow;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setYesButtonIcon(Drawable icon) {
            this.yesButtonIcon = icon;
            return this;
        }

        public Builder setYesButtonShow(boolean isShow) {
            isShowYesButton = isShow;
            return this;
        }

        public Builder setYesButtonText(String text) {
            yesButtonText = text;
            return this;
        }

        public Builder setYesButtonClickListener(OnClickListener listener) {
            yesButtonClickListener = listener;
            return this;
        }

        public Builder setNoButtonShow(boolean isShow) {
            isShowNoButton = isShow;
            return this;
        }

        public Builder setNoButtonText(String text) {
            this.noButtonText = text;
            return this;
        }

        public Builder setNoButtonClickListener(OnClickListener clickListener) {
            this.noButtonClickListener = clickListener;
            return this;
        }

        public Builder setDialogShowListener(OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setDialogCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setNoAgainShowListener(OnClickListener noAgainShowListener) {
            this.noAgainShowListener = noAgainShowListener;
            return this;
        }

        /**
         * Shows the button only if the dialog view provides one; otherwise the flag has no effect.
         */
        public Builder setNoAgainShow(boolean isNoAgainShow) {
            this.isNoAgainShow = isNoAgainShow;
            return this;
        }

        public Builder setCloseButtonShow(boolean isShowCloseButton) {
            this.isShowCloseButton = isShowCloseButton;
            return this;
        }

        public Builder setDialogDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutsideTouch(boolean cancelOutsideTouch) {
            isCancelOutsideTouch = cancelOutsideTouch;
            return this;
        }

        /**
         * Each call creates a new config from the current values, so one builder can produce
         * several configs that differ only in the fields changed between calls.
         */
        public FunctionDialogConfig build() {
            return new FunctionDialogConfig(this);
        }
    }
}
