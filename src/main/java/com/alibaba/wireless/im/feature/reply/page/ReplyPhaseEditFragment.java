/*
 * Shows the quick phrase groups of one type, taken from the "type" argument, for editing in an
 * ExpandableListView, with buttons that open dialogs to add a group or a phrase. onCreateView
 * registers with EventBus, inflates the layout, wires the views and calls initData. initData
 * either shows the no-permission state or queries the phrases and updates the views in a posted
 * runnable. Each UpdatePhaseEvent received from the bus reruns initData, which reloads the list.
 * phaseResults keeps the last loaded groups for the add-phrase dialog.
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
import com.alibaba.wireless.im.feature.reply.event.UpdatePhaseEvent;
import com.alibaba.wireless.im.feature.reply.manager.QuickPhaseManager;
import com.alibaba.wireless.im.feature.reply.model.PhaseResult;
import com.alibaba.wireless.im.feature.reply.model.SingleQuickPhaseResponse;
import com.alibaba.wireless.im.feature.reply.model.SingleQuickPhaseResponseData;
import com.alibaba.wireless.im.feature.reply.widget.adapter.ReplyPhaseEditAdapter;
import com.alibaba.wireless.im.feature.reply.widget.dialog.CreatePhaseDialog;
import com.alibaba.wireless.im.feature.reply.widget.dialog.CreatePhaseGroupDialog;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ReplyPhaseEditFragment extends BaseNativeFragment {

    private ExpandableListView listView;
    private ReplyPhaseEditAdapter adapter;
    LinearLayout emptyView;
    TextView noPermission;
    LinearLayout addLayout;
    TextView addGroup;
    TextView addPhase;
    private ViewGroup parentView;
    /**
     * Groups from the last load. It is null before any response and on the no-permission path, and
     * an empty list when the query returned nothing. It is passed to CreatePhaseDialog as it is.
     */
    private List<PhaseResult> phaseResults;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Pairs with the guarded unregister in onDestroy. Events that arrive between the two rerun
        // initData on the main thread.
        EventBus.getDefault().register(this);
        if (activity != null) {
            parentView = (ViewGroup) LayoutInflater.from(activity)
                    .inflate(R.layout.fragment_edit_reply, container, false);

            initViews(parentView);
            initData();
        }
        // Null when the fragment has no activity, because nothing is inflated then.
        return parentView;
    }

    private void initViews(@NonNull View view) {
        listView = view.findViewById(R.id.list_view);
        //Adapter -> listView
        adapter = new ReplyPhaseEditAdapter(getActivity());
        // Requires arguments that carry "type"; the adapter, both dialogs and initData all read
        // this same value.
        adapter.setType(getArguments().getString("type"));
        listView.setAdapter(adapter);
        // Returning true consumes every group click, so users cannot collapse the groups that
        // initData expands.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long id) {
                return true;
            }
        });
        emptyView = view.findViewById(R.id.empty_view);
        noPermission = view.findViewById(R.id.no_permission);
        addLayout = view.findViewById(R.id.add_layout);
        addGroup = view.findViewById(R.id.add_group);
        addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatePhaseGroupDialog dialog = new CreatePhaseGroupDialog(getContext(), R.style.dialog);
                // The group dialog receives only the phrase type.
                dialog.initType(getArguments().getString("type"));
                dialog.show();
            }
        });
        addPhase = view.findViewById(R.id.add_phase);
        addPhase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatePhaseDialog dialog = new CreatePhaseDialog(getContext(), R.style.dialog);
                // Passes the groups from the latest load, which may still be null if the query has
                // not answered yet.
                dialog.initData(phaseResults, getArguments().getString("type"));
                dialog.show();
            }
        });
    }

    @Override
    public String getPageName() {
        return "ReplyPhaseEdit";
    }

    private void initData() {
        // Without arguments there is no type, so nothing is requested and the views keep their
        // current state.
        if (getArguments() == null) {
            return;
        }

        // Only type "2" is gated. If the cached flag is false, this path hides the list and the
        // add buttons, shows the no-permission text and skips the request. The flag reads false
        // unless a permission response in QuickPhaseManager has set it.
        if (!QuickPhaseManager.getInstance().isHasPermission() && "2".equals(getArguments().getString("type"))) {
            listView.setVisibility(View.GONE);
            noPermission.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            return;
        }

        // Reset on every run because events rerun initData; the response sets the list and empty
        // view visibility later.
        noPermission.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
        RequestService.queryQuickPhrase(getArguments().getString("type"),
                new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        SingleQuickPhaseResponse response = (SingleQuickPhaseResponse) netResult.getData();
                        // A null payload becomes null data, which the posted runnable treats as an
                        // empty result.
                        SingleQuickPhaseResponseData data = response == null ? null : response.getData();

                        // View changes happen only inside this runnable posted to Handler_; data
                        // is captured as an effectively final local.
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                // With null data, a null list or zero groups, phaseResults becomes
                                // an empty list, so the add-phrase dialog gets no groups. The
                                // adapter keeps its old contents but is hidden.
                                if (data == null || data.result == null || data.result.size() <= 0) {
                                    phaseResults = new ArrayList<>();
                                    emptyView.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    adapter.setData(data.result);
                                    adapter.notifyDataSetChanged();
                                    // Holds the same list reference that was just given to the
                                    // adapter.
                                    phaseResults = data.result;

                                    if (phaseResults != null && phaseResults.size() > 0) {
                                        // Expands every group, so three groups lead to
                                        // expandGroup(0), expandGroup(1) and expandGroup(2).
                                        for (int i = 0; i < phaseResults.size(); i++) {
                                            listView.expandGroup(i);
                                        }
                                    }
                                }

                            }
                        });
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {

                    }
                });
    }

    /**
     * The bus delivers this on the main thread, and it reloads through initData, including the
     * permission check.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdatePhaseEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a fragment destroyed before onCreateView ever registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
