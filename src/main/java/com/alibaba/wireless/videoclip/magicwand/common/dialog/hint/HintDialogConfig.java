/*
 * Holds the settings for a hint dialog: which of the title, description, custom content and two
 * buttons appear, their texts, colors and click handlers, and the dialog's show, cancel and
 * dismiss listeners plus its cancel behavior. Callers fill a Builder through chained setters and
 * call build(), which copies every builder field into a new instance through the private
 * constructor. The class has no setters, so a built config is not changed afterwards. Its getters
 * are package-private, so HintDialogManager, in the same package, reads them when it applies a
 * config to a dialog.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.hint;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

/**
 * 提示弹层配置类对象：不允许直接创建
 * 每个属性的wether show需传true，否则不会显示
 */
public class HintDialogConfig {
    /**
     * These initializers are always overwritten, because the constructor is the only way to create
     * an instance; the values that take effect come from the Builder fields, which start with the
     * same defaults.
     */
    private boolean mIsTitleShow = false;
    private String mTitle = "";

    private boolean mIsDescShow = false;
    private String mDesc = "";

    private boolean mIsContentShow = false;
    /**
     * Null unless set; the manager adds it to the dialog only when mIsContentShow is true, so a
     * content view must be supplied whenever that flag is on.
     */
    private View mContentView;

    private boolean mIsShowFirstButton = false;
    private String mFirstButtonText = "";
    /**
     * -1 means no color was chosen, and the manager then keeps the button's layout color. As an
     * ARGB int, -1 is 0xFFFFFFFF (opaque white), so that exact color cannot be applied through
     * this field.
     */
    private int mFirstButtonColor = -1;
    private View.OnClickListener mFirstButtonClickListener;

    private boolean mIsShowSecondButton = false;
    private String mSecondButtonText = "";
    private int mSecondButtonColor = -1;
    private View.OnClickListener mSecondButtonClickListener;

    private DialogInterface.OnShowListener mShowListener;
    private DialogInterface.OnCancelListener mCancelListener;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Both default to true, so a dialog built with no setter calls can be closed by the back key
     * and by a touch outside the window.
     */
    private boolean mIsCancelable = true;
    private boolean mIsCancelOutsideTouch = true;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Copies the builder's values rather than keeping the builder, so later setter calls on the
     * same builder do not change a config that has already been built.
     */
    private HintDialogConfig(HintDialogConfig.Builder builder) {
        mIsTitleShow = builder.isTitleShow;
        mTitle = builder.title;
        mIsDescShow = builder.isDescShow;
        mDesc = builder.desc;
        mIsContentShow = builder.isContentShow;
        mContentView = builder.contentView;
        mIsShowFirstButton = builder.isShowFirstButton;
        mFirstButtonText = builder.firstButtonText;
        mFirstButtonColor = builder.firstButtonColor;
        mFirstButtonClickListener = builder.firstButtonClickListener;
        mIsShowSecondButton = builder.isShowSecondButton;
        mSecondButtonText = builder.secondButtonText;
        mSecondButtonColor = builder.secondButtonColor;
        mSecondButtonClickListener = builder.secondButtonClickListener;

        mShowListener = builder.showListener;
        mCancelListener = builder.cancelListener;
        mDismissListener = builder.dismissListener;
        mIsCancelable = builder.isCancelable;
        mIsCancelOutsideTouch = builder.isCancelOutsideTouch;
    }

    boolean isTitleShow() {
        return mIsTitleShow;
    }

    String getTitle() {
        return mTitle;
    }

    boolean isDescShow() {
        return mIsDescShow;
    }

    /**
     * Returns the description text; the manager's description step reads it and shows it only when
     * isDescShow() is true.
     */
    String getmDesc() {
        return mDesc;
    }

    boolean isContentShow() {
        return mIsContentShow;
    }

    View getContentView() {
        return mContentView;
    }

    boolean isFirstButtonShow() {
        return mIsShowFirstButton;
    }

    String getFirstButtonText() {
        return mFirstButtonText;
    }

    int getFirstButtonColor() {
        return mFirstButtonColor;
    }

    View.OnClickListener getFirstButtonClickListener() {
        return mFirstButtonClickListener;
    }

    boolean isSecondButtonShow() {
        return mIsShowSecondButton;
    }

    String getSecondButtonText() {
        return mSecondButtonText;
    }

    int getSecondButtonColor() {
        return mSecondButtonColor;
    }

    View.OnClickListener getSecondButtonClickListener() {
        return mSecondButtonClickListener;
    }

    DialogInterface.OnShowListener getDialogShowListener() {
        return mShowListener;
    }

    DialogInterface.OnCancelListener getDialogCancelListener() {
        return mCancelListener;
    }

    DialogInterface.OnDismissListener getDialogDismissListener() {
        return mDismissListener;
    }

    boolean isCancelable() {
        return mIsCancelable;
    }

    boolean isCancelOutsideTouch() {
        return mIsCancelOutsideTouch;
    }


    /**
     * Mutable collector for a config: each setter stores one value and returns this so calls can
     * chain. build() may be called more than once, and each call produces an independent config
     * from the current values.
     */
    public static class Builder {
        private boolean isTitleShow = false;
        private String title = "";

        private boolean isDescShow = false;
        private String desc = "";

        private boolean isContentShow = false;
        private View contentView;

        private boolean isShowFirstButton = false;
        private String firstButtonText = "";
        private int firstButtonColor = -1;
        private View.OnClickListener firstButtonClickListener;

        private boolean isShowSecondButton = false;
        private String secondButtonText = "";
        private int secondButtonColor = -1;
        private View.OnClickListener secondButtonClickListener;

        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean isCancelable = true;
        private boolean isCancelOutsideTouch = true;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        /**
         * Only toggles visibility: the text comes from setTitle, and a title that has been set
         * stays hidden unless this flag is true.
         */
        public HintDialogConfig.Builder setIsTitleShow(boolean isTitleShow) {
            this.isTitleShow = isTitleShow;
            return this;
        }

        public HintDialogConfig.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public HintDialogConfig.Builder setIsDescShow(boolean isDescShow) {
            this.isDescShow = isDescShow;
            return this;
        }

        public HintDialogConfig.Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public HintDialogConfig.Builder setIsContentShow(boolean isContentShow) {
            this.isContentShow = isContentShow;
            return this;
        }

        /**
         * The manager adds this view to the dialog's content frame, so it must not already have a
         * parent; reusing one view in a second dialog fails on the second add.
         */
        public HintDialogConfig.Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public HintDialogConfig.Builder setFirstButtonShow(boolean shouldShow) {
            this.isShowFirstButton = shouldShow;
            return this;
        }

        public HintDialogConfig.Builder setFirstButtonText(String firstButtonText) {
            this.firstButtonText = firstButtonText;
            return this;
        }

        /**
         * Takes a color int, not a resource id; leaving it at -1 keeps the layout's color.
         */
        public HintDialogConfig.Builder setFirstButtonColor(int firstButtonColor) {
            this.firstButtonColor = firstButtonColor;
            return this;
        }


        public HintDialogConfig.Builder setFirstButtonClickListener(View.OnClickListener listener) {
            this.firstButtonClickListener = listener;
            return this;
        }

        public HintDialogConfig.Builder setSecondButtonShow(boolean shouldShow) {
            this.isShowSecondButton = shouldShow;
            return this;
        }

        public HintDialogConfig.Builder setSecondButtonText(String secondButtonText) {
            this.secondButtonText = secondButtonText;
            return this;
        }

        public HintDialogConfig.Builder setSecondButtonColor(int secondButtonColor) {
            this.secondButtonColor = secondButtonColor;
            return this;
        }

        public HintDialogConfig.Builder setSecondButtonClickListener(View.OnClickListener listener) {
            this.secondButtonClickListener = listener;
            return this;
        }

        public HintDialogConfig.Builder setDialogShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public HintDialogConfig.Builder setDialogCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public HintDialogConfig.Builder setDialogDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * false stops the back key from cancelling the dialog; see setCancelOutsideTouch, which
         * the manager applies afterwards.
         */
        public HintDialogConfig.Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * true also makes the dialog cancelable when applied, so a fully non-cancelable dialog
         * needs false here as well as in setCancelable.
         */
        public HintDialogConfig.Builder setCancelOutsideTouch(boolean isTouch) {
            this.isCancelOutsideTouch = isTouch;
            return this;
        }


        /**
         * Returns a new config on each call, and the builder may be reused or changed afterwards.
         */
        public HintDialogConfig build() {
            return new HintDialogConfig(this);
        }
    }

}
