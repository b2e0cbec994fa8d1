/*
 * Holds the settings for one prompt dialog: title, two optional buttons with text, colour and
 * click handler, show, cancel and dismiss listeners, and the two cancel flags. Callers chain
 * Builder setters and call build(), which copies each builder value into the private constructor,
 * so later builder calls do not change a config already built. PromptDialogManager reads the
 * package-private getters when it applies a config to the dialog's views. Unset options keep the
 * defaults: title and both buttons hidden with empty text, button colours Color.WHITE, listeners
 * null, and both cancel flags true.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog.prompt;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

public class PromptDialogConfig {

    /**
     * When false, PromptDialogManager hides the title view and never reads mTitle.
     */
    private boolean mIsTitleShow = false;

    private String mTitle = "";

    private boolean mIsShowFirstButton = false;

    private String mFirstButtonText = "";

    /**
     * Color.WHITE also means "no colour chosen". PromptDialogManager applies the colour only when
     * it differs from white, so white text here leaves the layout's own colour.
     */
    private int mFirstButtonColor = Color.WHITE;

    /**
     * May be null. It is handed to the button as is.
     */
    private View.OnClickListener mFirstButtonClickListener;


    private boolean mIsShowSecondButton = false;

    private String mSecondButtonText = "";

    private int mSecondButtonColor = Color.WHITE;

    private View.OnClickListener mSecondButtonClickListener;


    /**
     * These three listeners may be null. A null one is skipped when applied, so a listener already
     * on the dialog stays in place.
     */
    private DialogInterface.OnShowListener mShowListener;

    private DialogInterface.OnCancelListener mCancelListener;

    private DialogInterface.OnDismissListener mDismissListener;


    /**
     * Controls back-key cancelling, which Dialog.setCancelable governs.
     */
    private boolean mIsCancelable = true;

    private boolean mIsCancelOutsideTouch = true;


    private PromptListener mPromptListener;


    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }


    /**
     * Private, so a config can only come from Builder.build(). It copies every builder field one
     * for one.
     */
    private PromptDialogConfig(Builder builder) {

        this.mIsTitleShow = builder.isTitleShow;

        this.mTitle = builder.title;


        this.mIsShowFirstButton = builder.isShowFirstButton;

        this.mFirstButtonText = builder.firstButtonText;

        this.mFirstButtonColor = builder.firstButtonColor;

        this.mFirstButtonClickListener = builder.firstButtonClickListener;


        this.mIsShowSecondButton = builder.isShowSecondButton;

        this.mSecondButtonText = builder.secondButtonText;

        this.mSecondButtonColor = builder.secondButtonColor;

        this.mSecondButtonClickListener = builder.secondButtonClickListener;


        this.mShowListener = builder.showListener;

        this.mCancelListener = builder.cancelListener;

        this.mDismissListener = builder.dismissListener;


        this.mIsCancelable = builder.isCancelable;

        this.mIsCancelOutsideTouch = builder.isCancelOutsideTouch;


        this.mPromptListener = builder.promptListener;

    }



    boolean isTitleShow() {

        return mIsTitleShow;

    }


    String getTitle() {

        return mTitle;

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
     * Each setter stores one value and returns this for chaining. The defaults match the outer
     * class, so a builder with nothing set builds the same config as the field initialisers.
     */
    public static class Builder {

        private boolean isTitleShow = false;

        private String title = "";


        private boolean isShowFirstButton = false;

        private String firstButtonText = "";

        private int firstButtonColor = Color.WHITE;

        private View.OnClickListener firstButtonClickListener;


        private boolean isShowSecondButton = false;

        private String secondButtonText = "";

        private int secondButtonColor = Color.WHITE;

        private View.OnClickListener secondButtonClickListener;


        private DialogInterface.OnShowListener showListener;

        private DialogInterface.OnCancelListener cancelListener;

        private DialogInterface.OnDismissListener dismissListener;


        private boolean isCancelable = true;

        private boolean isCancelOutsideTouch = true;


        private PromptListener promptListener;


        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }


        public Builder setIsTitleShow(boolean isTitleShow) {

            this.isTitleShow = isTitleShow;

            return this;

        }

        /**
         * Null is stored as is and later passed straight to the title TextView.
         */
        public Builder setTitle(String title) {

            this.title = title;

            return this;

        }

        public Builder setFirstButtonShow(boolean isShowFirstButton) {

            this.isShowFirstButton = isShowFirstButton;

            return this;

        }

        public Builder setFirstButtonText(String firstButtonText) {

            this.firstButtonText = firstButtonText;

            return this;

        }

        /**
         * Passing Color.WHITE has the same effect as never calling this, because of the white
         * check in PromptDialogManager.
         */
        public Builder setFirstButtonColor(int firstButtonColor) {

            this.firstButtonColor = firstButtonColor;

            return this;

        }

        public Builder setFirstButtonClickListener(View.OnClickListener firstButtonClickListener) {

            this.firstButtonClickListener = firstButtonClickListener;

            return this;

        }


        public Builder setSecondButtonShow(boolean isShowSecondButton) {

            this.isShowSecondButton = isShowSecondButton;

            return this;

        }

        public Builder setSecondButtonText(String secondButtonText) {

            this.secondButtonText = secondButtonText;

            return this;

        }

        public Builder setSecondButtonColor(int secondButtonColor) {

            this.secondButtonColor = secondButtonColor;

            return this;

        }

        public Builder setSecondButtonClickListener(View.OnClickListener secondButtonClickListener) {

            this.secondButtonClickListener = secondButtonClickListener;

            return this;

        }


        public Builder setDialogShowListener(DialogInterface.OnShowListener showListener) {

            this.showListener = showListener;

            return this;

        }

        public Builder setDialogCancelListener(DialogInterface.OnCancelListener cancelListener) {

            this.cancelListener = cancelListener;

            return this;

        }

        public Builder setDialogDismissListener(DialogInterface.OnDismissListener dismissListener) {

            this.dismissListener = dismissListener;

            return this;

        }


        public Builder setCancelable(boolean cancelable) {

            isCancelable = cancelable;

            return this;

        }

        public Builder setCancelOutsideTouch(boolean cancelOutsideTouch) {

            isCancelOutsideTouch = cancelOutsideTouch;

            return this;

        }


        public Builder setPromptListener(PromptListener promptListener) {

            this.promptListener = promptListener;

            return this;

        }


        /**
         * Each call builds a new config from the current builder values, so one builder can yield
         * several configs.
         */
        public PromptDialogConfig build() {

            return new PromptDialogConfig(this);

        }

    }



    /**
     * Receives the edit field's content as a plain string. PromptDialogConfigFactory passes an
     * empty string when the edit view is absent.
     */
    public interface PromptListener {

         void onPrompt(String editText);

    }

}
