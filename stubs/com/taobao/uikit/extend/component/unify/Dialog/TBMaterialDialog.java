// Stand-in for the UI kit's dialog: an android.app.AlertDialog built from title, content and two buttons;
// an ALERT-styled button is drawn in red.
package com.taobao.uikit.extend.component.unify.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import com.taobao.uikit.extend.component.unify.TBButtonType;

public class TBMaterialDialog {

    public interface SingleButtonCallback {
        void onClick(TBMaterialDialog dialog, DialogAction which);
    }

    private final AlertDialog dialog;

    private TBMaterialDialog(Builder builder) {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            b.setPositiveButton(builder.positiveText, (d, w) -> click(builder.onPositive, DialogAction.POSITIVE));
        }
        if (builder.negativeText != null) {
            b.setNegativeButton(builder.negativeText, (d, w) -> click(builder.onNegative, DialogAction.NEGATIVE));
        }
        dialog = b.create();
        dialog.setOnShowListener(d -> {
            color(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveType);
            color(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeType);
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negative != null && builder.negativeColor != null) {
                negative.setTextColor(builder.negativeColor);
            }
        });
    }

    private void click(SingleButtonCallback callback, DialogAction which) {
        if (callback != null) {
            callback.onClick(this, which);
        }
    }

    private static void color(Button button, TBButtonType type) {
        if (button != null && type == TBButtonType.ALERT) {
            button.setTextColor(Color.RED);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private TBButtonType positiveType = TBButtonType.NORMAL;
        private TBButtonType negativeType = TBButtonType.NORMAL;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean cancelable = true;
        private Integer negativeColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveType(TBButtonType type) {
            this.positiveType = type;
            return this;
        }

        public Builder negativeType(TBButtonType type) {
            this.negativeType = type;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TBMaterialDialog build() {
            return new TBMaterialDialog(this);
        }
    }
}
