/*
 * Reuses the rows of ReplyPhaseAdapter and adds a click listener each time a row is bound. A group
 * row opens EditPhaseGroupDialog with that group; a phrase row opens EditPhaseDialog with the
 * whole list and the positions. Both dialogs get the type set through setType.
 */
package com.alibaba.wireless.im.feature.reply.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.im.feature.reply.widget.dialog.EditPhaseDialog;
import com.alibaba.wireless.im.feature.reply.widget.dialog.EditPhaseGroupDialog;
import com.alibaba.wireless.seller.R;

/**
 * The phrase list of the edit page: tapping a group name edits the group, tapping a phrase edits
 * the phrase, both for the phrase type set through setType.
 */
public class ReplyPhaseEditAdapter extends ReplyPhaseAdapter {

    /**
     * Null until setType is called, and passed to the dialogs as it is at the moment of the click.
     */
    private String type;

    public ReplyPhaseEditAdapter(Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        // The listener is set again on every bind because rows are reused; each one captures the
        // position of the row's current binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPhaseGroupDialog dialog = new EditPhaseGroupDialog(mContext, R.style.dialog);
                // The group object itself is passed, looked up when the tap happens.
                dialog.initData(type, getGroup(groupPosition));
                dialog.show();
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPhaseDialog dialog = new EditPhaseDialog(mContext, R.style.dialog);
                // The dialog receives the shared list and the two positions and finds the phrase
                // itself.
                dialog.initData(data, groupPosition, childPosition, type);
                dialog.show();
            }
        });
        return view;
    }
}
