package com.alibaba.wireless.im.feature.reply.widget.dialog;

import android.content.Context;

/**
 * Asks whether to delete the phrase group: the same dialog as for a single phrase.
 */
public class DeletePhaseGroupDialog extends DeletePhaseDialog {

    public DeletePhaseGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
