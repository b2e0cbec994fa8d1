/*
 * Builds a plain text-entry dialog in code and returns the entered text by calling the target
 * fragment's onActivityResult directly, not through an activity. The Builder stores the starting
 * typeface in the arguments bundle, and get attaches that bundle and the target. The OK handler
 * reads the typeface back when it fills the result Intent, and the static getters read the same
 * extras on the receiving side.
 */
package com.taobao.taopai.business.edit.font;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Asks for the text of a label. OK hands the text with its typeface style, colour and size back
 * to the target fragment (RESULT_OK); an empty text or closing the dialog hands back nothing.
 */
public class TextInputDialogFragment extends DialogFragment {

    /**
     * These keys are shared by the Intent the OK handler writes and the static getters that read
     * it, so both sides must agree; KEY_TYPEFACE also names the Builder's argument.
     */
    private static final String KEY_TEXT = "text";
    private static final String KEY_TYPEFACE = "typeface";
    private static final String KEY_TEXT_COLOR = "text-color";
    private static final String KEY_TEXT_SIZE = "text-size";

    /** The dialog's starting style. */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setTypeface(int typeface) {
            args.putInt(KEY_TYPEFACE, typeface);
            return this;
        }

        /** The dialog, answering the target fragment under the request code (target may be null). */
        public TextInputDialogFragment get(Fragment target, int requestCode) {
            TextInputDialogFragment fragment = new TextInputDialogFragment();
            fragment.setArguments(args);
            // Without a target the dialog still shows, but OK only dismisses it, since the click
            // handler checks getTargetFragment.
            if (target != null) {
                fragment.setTargetFragment(target, requestCode);
            }
            return fragment;
        }
    }

    public static String getText(Intent data) {
        return data.getStringExtra(KEY_TEXT);
    }

    public static int getTypeface(Intent data) {
        // Gives 0 when the extra is absent, the same default the OK handler uses when the dialog
        // has no arguments.
        return data.getIntExtra(KEY_TYPEFACE, 0);
    }

    public static int getTextColor(Intent data) {
        return data.getIntExtra(KEY_TEXT_COLOR, Color.WHITE);
    }

    public static float getTextSize(Intent data) {
        // Gives 0 when the extra is absent; the OK handler always writes a size in pixels.
        return data.getFloatExtra(KEY_TEXT_SIZE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(getContext());
        root.addView(input);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        root.addView(ok);
        ok.setOnClickListener(v -> {
            String text = input.getText().toString();
            // Text of only whitespace counts as empty, because trim must leave at least one
            // character; for example "  " sends nothing.
            if (text.trim().length() > 0 && getTargetFragment() != null) {
                // The colour is always white and the size is 24sp converted to pixels for this
                // screen, for example 72 px at a scaled density of 3; only the typeface comes from
                // the Builder.
                Intent data = new Intent()
                        .putExtra(KEY_TEXT, text)
                        .putExtra(KEY_TYPEFACE, getArguments() == null ? 0 : getArguments().getInt(KEY_TYPEFACE))
                        .putExtra(KEY_TEXT_COLOR, Color.WHITE)
                        .putExtra(KEY_TEXT_SIZE, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                                getResources().getDisplayMetrics()));
                // The target is called directly with its stored request code, so the result
                // arrives at once, while the dialog is still attached.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            // The dialog is dismissed in every case, so empty input or a missing target closes it
            // with no result.
            dismiss();
        });
        return root;
    }
}
