/*
 * DialogFragment that applies an optional style and theme from its arguments and delivers a result
 * like an activity result. onCreate reads the style and theme that the nested Builder writes.
 * sendResult merges the builder's extras into the result Intent and delivers it to the target
 * fragment if one is set, or else to the host activity with the request code stored in the
 * arguments.
 */
package com.taobao.taopai.business.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

public class ResponseDialogFragment extends DialogFragment {

    protected static final String KEY_DIALOG_STYLE = "dialog-style";
    protected static final String KEY_DIALOG_THEME = "dialog-theme";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to defaults; for example AlertDialogFragment.Builder writes
            // neither key, so setStyle is not called.
            int style = args.getInt(KEY_DIALOG_STYLE, STYLE_NORMAL);
            int theme = args.getInt(KEY_DIALOG_THEME, 0);
            // Style and theme both at their defaults keep DialogFragment defaults; theme 0 with
            // another style lets DialogFragment pick the theme for that style.
            if (style != STYLE_NORMAL || theme != 0) {
                setStyle(style, theme);
            }
        }
    }

    protected void sendResult(int resultCode, Intent data) {
        // Builder extras ride along on every result: after putExtra("index", 3), sendResult(code,
        // null) delivers a new Intent holding index=3.
        Bundle extras = getArguments().getBundle(FragmentBuilder.KEY_EXTRAS);
        if (extras != null) {
            if (data == null) {
                data = new Intent();
            }
            data.putExtras(extras);
        }

        // A target fragment takes precedence, and the activity is used only when there is none.
        if (!sendResultToFragment(resultCode, data)) {
            sendResultToActivity(resultCode, data);
        }
    }

    private boolean sendResultToFragment(int resultCode, Intent data) {
        Fragment target = getTargetFragment();
        if (target == null) {
            return false;
        }
        target.onActivityResult(getTargetRequestCode(), resultCode, data);
        return true;
    }

    private void sendResultToActivity(int resultCode, Intent data) {
        // getInt returns 0 when no request code was stored; the host activity must implement
        // OnActivityResult or the cast throws.
        int requestCode = getArguments().getInt(FragmentBuilder.KEY_REQUEST_CODE);
        ((OnActivityResult)getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    public static abstract class Builder<T extends ResponseDialogFragment> extends FragmentBuilder<T> {
        private int style = STYLE_NORMAL;
        private @StyleRes int theme = 0;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public Builder<T> setStyle(int style, @StyleRes int theme) {
            this.style = style;
            this.theme = theme;
            return this;
        }

        @Override
        protected void fillArguments(Bundle args) {
            super.fillArguments(args);
            // Both keys are always written, even at their defaults, and onCreate then skips
            // setStyle.
            args.putInt(KEY_DIALOG_STYLE, style);
            args.putInt(KEY_DIALOG_THEME, theme);
        }
    }
}
