/*
 * Inflates the tip layout when the dialog is created and wires its ok button to dismiss the
 * dialog; nothing else in it reacts.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.hunpi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.seller.R;

/**
 * The note HunPiPopup shows when mixed batches get turned on; its button closes it.
 */
public class HunPiTipDialog extends Dialog {

    public HunPiTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offerdata_hunpi_tip);
        // The lookup works only after setContentView has run, so that the ok view can be found.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
