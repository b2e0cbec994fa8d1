/*
 * Builds an AppCompat light alert dialog from fragment arguments and turns its button clicks into
 * results. The nested Builder writes title, message, button labels, window feature and
 * touch-outside flag into the arguments Bundle. onCreateDialog reads them back under the same
 * keys, and text keys accept either a literal String or an Integer string resource id. A button
 * click becomes a result through sendResult, carrying the clicked button's which value as the
 * result code, and only while the fragment is resumed.
 */
package com.taobao.taopai.business.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.sdk.R;

public class AlertDialogFragment extends ResponseDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Keys shared by Builder.fillArguments and onCreateDialog; both sides must use the same key
     * and value type for an entry to take effect.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_MESSAGE = "message";
    static final String KEY_POSITIVE = "positive";
    static final String KEY_NEUTRAL = "neutral";
    static final String KEY_NEGATIVE = "negative";
    static final String KEY_REQUEST_WINDOW_FEATURE = "request-window-feature";
    static final String KEY_CANCELED_ON_TOUCH_OUTSIDE = "canceled-on-touch-outside";

    private static final String TAG = "AlertDialog";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fragments made through FragmentBuilder.get always carry arguments; a fragment created
        // without them would fail at args.get.
        Bundle args = getArguments();

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);

        // A String value is shown as is and an Integer is treated as a string resource id; a
        // missing key or any other type leaves that part unset, so with no negative key there is
        // simply no negative button.
        Object title = args.get(KEY_TITLE);
        if (title instanceof String) {
            alert.setTitle((String)title);
        }
        else if (title instanceof Integer) {
            alert.setTitle((int)title);
        }
        Object message = args.get(KEY_MESSAGE);
        if (message instanceof String) {
            alert.setMessage((String)message);
        }
        else if (message instanceof Integer) {
            alert.setMessage((int)message);
        }

        Object positive = args.get(KEY_POSITIVE);
        if (positive instanceof String) {
            // All three buttons report to this fragment's onClick, which tells them apart only by
            // the which value.
            alert.setPositiveButton((String)positive, this);
        }
        else if (positive instanceof Integer) {
            alert.setPositiveButton((int)positive, this);
        }

        Object neutral = args.get(KEY_NEUTRAL);
        if (neutral instanceof String) {
            alert.setNeutralButton((String)neutral, this);
        }
        else if (neutral instanceof Integer) {
            alert.setNeutralButton((int)neutral, this);
        }

        Object negative = args.get(KEY_NEGATIVE);
        if (negative instanceof String) {
            alert.setNegativeButton((String)negative, this);
        }
        else if (negative instanceof Integer) {
            alert.setNegativeButton((int)negative, this);
        }

        AlertDialog dialog = alert.create();

        // These are applied to the built dialog rather than the builder; the instanceof checks
        // mean an unset key keeps the dialog's own default.
        Object requestWindowFeature = args.get(KEY_REQUEST_WINDOW_FEATURE);
        if (requestWindowFeature instanceof Integer) {
            dialog.requestWindowFeature((int) requestWindowFeature);
        }
        Object canceledOnTouchOutside = args.get(KEY_CANCELED_ON_TOUCH_OUTSIDE);
        if (canceledOnTouchOutside instanceof Boolean) {
            dialog.setCanceledOnTouchOutside((boolean)canceledOnTouchOutside);
        }

        return dialog;
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after the host has saved its state without
     * an IllegalStateException, at the price that this add may not survive a state restore.
     */
    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clicks that arrive while the fragment is not resumed are logged and produce no result at
        // all.
        if (!isResumed()) {
            Log.w(TAG, "fragment is not resumed, dropping the dialog event");
            return;
        }
        // The result code is the which value, for example DialogInterface.BUTTON_POSITIVE (-1),
        // with no data Intent unless sendResult adds one for builder extras.
        sendResult(which, null);
    }

    /**
     * Zero resource ids and null strings or boxed values mean "not set"; fillArguments writes a
     * key only for values that are set.
     */
    public static class Builder extends FragmentBuilder<AlertDialogFragment> {

        private int titleRes;
        private String messageString;
        private int messageRes;
        private int positiveRes;
        private int negativeRes;
        private int neutralRes;
        private String positiveString;
        private String neutralString;
        private String negativeString;
        /**
         * Boxed so that null can mean "not requested", separate from any int or from false.
         */
        private Integer requestWindowFeature;
        private Boolean canceledOnTouchOutside;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setMessageString(String messageString) {
            this.messageString = messageString;
            return this;
        }

        public Builder setMessage(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text) {
            this.positiveRes = text;
            return this;
        }

        public Builder setNeutralButton(@StringRes int text) {
            this.neutralRes = text;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text) {
            this.negativeRes = text;
            return this;
        }

        public Builder requestWindowFeature(int featureId) {
            this.requestWindowFeature = featureId;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        @Override
        protected void fillArguments(Bundle args) {
            super.fillArguments(args);
            // A title can only be a resource id, and an id of 0 is treated as absent.
            if (titleRes != 0) {
                args.putInt(KEY_TITLE, titleRes);
            }
            // For each text key a String wins over a resource id: setMessageString("x") together
            // with setMessage(id) stores only "x".
            if (messageString != null) {
                args.putString(KEY_MESSAGE, messageString);
            }
            else if (messageRes != 0) {
                args.putInt(KEY_MESSAGE, messageRes);
            }
            if (positiveString != null) {
                args.putString(KEY_POSITIVE, positiveString);
            }
            else if (positiveRes != 0) {
                args.putInt(KEY_POSITIVE, positiveRes);
            }
            if (neutralString != null) {
                args.putString(KEY_NEUTRAL, neutralString);
            }
            else if (neutralRes != 0) {
                args.putInt(KEY_NEUTRAL, neutralRes);
            }
            if (negativeString != null) {
                args.putString(KEY_NEGATIVE, negativeString);
            }
            else if (negativeRes != 0) {
                args.putInt(KEY_NEGATIVE, negativeRes);
            }
            if (requestWindowFeature != null) {
                args.putInt(KEY_REQUEST_WINDOW_FEATURE, requestWindowFeature);
            }
            if (canceledOnTouchOutside != null) {
                args.putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
            }
        }

        @Override
        protected AlertDialogFragment newFragment() {
            return new AlertDialogFragment();
        }
    }

}
