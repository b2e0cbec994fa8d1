/*
 * Shows a read-only list of quick phrase groups for the "type" argument, with an add button that
 * opens the edit page. onCreateView inflates the layout only when an activity is attached, wires
 * the adapter and button, and then calls initData. initData queries the phrases once and, in a
 * runnable posted to Handler_, shows either the list or the empty view. Unlike the edit fragment,
 * it has no permission gate, does not expand groups and does not listen for update events. So it
 * reloads only when its view is created again.
 */
package com.alibaba.wireless.im.feature.reply.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.container.ut.BaseNativeFragment;
import com.alibaba.wireless.im.feature.reply.model.SingleQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.SingleQuickPhaseResponseData;
import com.alibaba.wireless.im.feature.reply.widget.adapter.ReplyPhaseAdapter;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.util.MsgNavUtil;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

public class ReplyPhaseFragment extends BaseNativeFragment {

    private ExpandableListView listView;
    private ReplyPhaseAdapter adapter;
    LinearLayout emptyView;
    TextView addPhase;
    private ViewGroup parentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            parentView = (ViewGroup) LayoutInflater.from(activity)
                    .inflate(R.layout.fragment_reply, container, false);

            initViews(parentView);
            initData();
        }
        // Null when no activity is attached, since nothing is inflated then.
        return parentView;
    }

    private void initViews(@NonNull View view) {
        listView = view.findViewById(R.id.list_view);
        //Adapter -> listView
        adapter = new ReplyPhaseAdapter(getActivity());
        // The adapter starts empty; initData's response fills it later.
        listView.setAdapter(adapter);

        emptyView = view.findViewById(R.id.empty_view);
        addPhase = view.findViewById(R.id.add);
        addPhase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen, which has its own list and does not update this adapter.
                MsgNavUtil.toReplyPhaseEditPage(getContext());
            }
        });
    }

    @Override
    public String getPageName() {
        return "ReplyPhaseEdit";
    }

    private void initData() {
        // Without arguments there is no type, so no request is made and both views keep their
        // layout defaults.
        if (getArguments() == null) {
            return;
        }

        RequestService.queryQuickPhrase(getArguments().getString("type"),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // The payload is cast and unwrapped in one step; the runnable then handles
                        // a null data object.
                        SingleQuickPhaseResponseData data = ((SingleQuickPhaseResponse) netResult.getData()).getData();

                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // Null data, a null list or zero groups show the empty view; the
                                // adapter keeps its previous contents but is hidden.
                                if (data == null || data.result == null || data.result.size() <= 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    // The list is handed to the adapter, and notifyDataSetChanged
                                    // makes the list view redraw from it.
                                    adapter.setData(data.result);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
    }
}
