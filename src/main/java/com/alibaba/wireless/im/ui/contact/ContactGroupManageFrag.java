/*
 * Shows the friend groups with check boxes and passes the page's selection calls straight to a
 * ContactsGroupAdapter. loadGroups asks ContactGroupService for the groups and hands them to the
 * adapter on the main thread, which also clears every check. createNewGroup asks the backend to
 * create a group and reloads only when it reports success.
 */
package com.alibaba.wireless.im.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.contactgroup.ContactGroupService;
import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.im.ui.contact.adapter.ContactsGroupAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

import java.util.List;

/**
 * The friend groups of the group management page, each with a check; new groups are created
 * through the backend and the list loads again.
 */
public class ContactGroupManageFrag extends Fragment {

    private ContactsGroupAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_contact_group_manage_frag, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.im_contact_group_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter outlives a recreated view, so its groups and listener carry over to the new
        // list.
        if (mAdapter == null) {
            mAdapter = new ContactsGroupAdapter(getContext());
        }
        list.setAdapter(mAdapter);
        loadGroups();
        return view;
    }

    /**
     * Creates the adapter on first use, so the selection methods never meet a null adapter, even
     * before onCreateView.
     */
    private ContactsGroupAdapter adapter() {
        if (mAdapter == null) {
            mAdapter = new ContactsGroupAdapter(getContext());
        }
        return mAdapter;
    }

    private void loadGroups() {
        ContactGroupService.getInstance().listSubRelationGroupsRecursive(new ContactGroupService.Callback() {
            @Override
            public void onData(final List<IMGroupModel> result) {
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // setGroupList resets all checks to unchecked, so each reload drops the
                        // current selection.
                        adapter().setGroupList(result);
                    }
                });
            }
        });
    }

    public boolean isAllSelected() {
        // False while there are no groups, as the adapter needs at least one row to report all
        // selected.
        return adapter().isAllSelected();
    }

    public void selectAllItemOrNot(boolean selected) {
        adapter().selectAll(selected);
    }

    public void setOnGroupSelectedChangeListener(ContactsGroupAdapter.OnGroupSelectedChangeListener listener) {
        adapter().setOnGroupSelectedChangeListener(listener);
    }

    public void removeOnGroupSelectedChangeListener() {
        adapter().setOnGroupSelectedChangeListener(null);
    }

    public void createNewGroup(String groupName) {
        ContactGroupService.getInstance().createRelationGroup(groupName, new ContactGroupService.CreateCallback() {
            @Override
            public void onResult(boolean result) {
                // On failure nothing happens: no reload and no message.
                if (result) {
                    loadGroups();
                }
            }
        });
    }
}
