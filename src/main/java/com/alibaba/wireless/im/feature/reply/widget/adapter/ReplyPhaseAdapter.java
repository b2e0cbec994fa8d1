/*
 * Adapts the list of phrase groups for an ExpandableListView. Group and child counts come from the
 * list, and rows are plain TextViews built in code by newRow. A group row uses 16sp text in a
 * darker grey; a child row uses 14sp in a lighter grey. Ids are simply positions.
 */
package com.alibaba.wireless.im.feature.reply.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alibaba.wireless.im.feature.reply.model.PhaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick reply phrases by group: a group row shows the group name, a child row the phrase text
 * (with its short code in front when it has one).
 */
public class ReplyPhaseAdapter extends BaseExpandableListAdapter {

    protected final Context mContext;
    /**
     * This list is never null: it starts empty and setData replaces null with an empty list.
     */
    protected List<PhaseResult> data = new ArrayList<>();

    public ReplyPhaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PhaseResult> data) {
        // The list passed in is kept as it is, not copied, so later changes to it show up on the
        // next redraw.
        this.data = data == null ? new ArrayList<PhaseResult>() : data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null phrase list counts as having zero children, so the list never asks
        // getChild for it.
        List<PhaseResult.PhaseInfo> list = data.get(groupPosition).getDataList();
        return list == null ? 0 : list.size();
    }

    @Override
    public PhaseResult getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public PhaseResult.PhaseInfo getChild(int groupPosition, int childPosition) {
        // Assumes the phrase list is not null. The list only calls this for positions below
        // getChildrenCount, which is 0 when the list is null.
        return data.get(groupPosition).getDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they change when groups move; hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused row keeps the text size and colour it was created with; only its text is set
        // again here.
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(16, Color.parseColor("#333333"));
        view.setText(getGroup(groupPosition).getGroupName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(14, Color.parseColor("#666666"));
        PhaseResult.PhaseInfo info = getChild(groupPosition, childPosition);
        String code = info.getCode();
        // For code "hi" and text "Hello", the row shows "/hi  Hello". A null or empty code shows
        // the text alone.
        view.setText(code == null || code.isEmpty() ? info.getText() : "/" + code + "  " + info.getText());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so that taps on phrase rows reach the list and the click
        // listeners set by subclasses.
        return true;
    }

    protected TextView newRow(int textSizeSp, int color) {
        TextView view = new TextView(mContext);
        // 12dp is converted to pixels for this screen. The left side gets twice that, 24dp, and
        // the other sides 12dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        view.setPadding(padding * 2, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(color);
        return view;
    }
}
