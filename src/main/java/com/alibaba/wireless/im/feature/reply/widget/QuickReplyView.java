/*
 * Builds the quick reply list once, in the constructor, from the data QuickPhaseManager already
 * holds, merging every result's phrase groups into one expandable list that fills this frame.
 * Nothing here loads or refreshes data, so a view made before the data arrives stays empty.
 */
package com.alibaba.wireless.im.feature.reply.widget;

import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.im.feature.reply.manager.QuickPhaseManager;
import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResponseData;
import com.alibaba.wireless.im.feature.reply.model.AllQuickPhaseResult;
import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.feature.reply.widget.adapter.ReplyPhaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick reply panel the chat shows in place of its input content: the seller's phrase groups,
 * as fetched by QuickPhaseManager.
 */
public class QuickReplyView extends FrameLayout {

    public QuickReplyView(FragmentActivity activity) {
        super(activity);
        ExpandableListView listView = new ExpandableListView(activity);
        ReplyPhaseAdapter adapter = new ReplyPhaseAdapter(activity);
        List<PhaseResult> groups = new ArrayList<>();
        // getData() may be null when nothing is cached; groups then stays empty and the list shows
        // no rows.
        AllQuickPhaseResponseData data = QuickPhaseManager.getInstance().getData();
        if (data != null && data.result != null) {
            for (AllQuickPhaseResult result : data.result) {
                // Groups are added in result order, and results with a null second list are
                // skipped.
                if (result.second != null) {
                    groups.addAll(result.second);
                }
            }
        }
        adapter.setData(groups);
        listView.setAdapter(adapter);
        // The list is made to fill the whole frame in both directions.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
