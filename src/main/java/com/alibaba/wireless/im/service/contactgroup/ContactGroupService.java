/*
 * Asks the backend for the friend-group tree or creates a group, each with one asynchronous
 * MtopApi request that needs a session and an ecode. The list answer's nested groups are flattened
 * depth first by addRecursive into one list whose groups all carry a non-null user list. The
 * create answer is reduced to one boolean. The class keeps no state besides its single instance.
 */
package com.alibaba.wireless.im.service.contactgroup;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.mtop.AddContactResponse;
import com.alibaba.wireless.im.service.contactgroup.mtop.RelationGroupListResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account's friend groups, from the backend through the app's net layer. The
 * callback comes on the network thread and always gets a list (empty when the call failed).
 * API names: "mtop.ali.ww.cbu.contact.listRelationGroups" and
 * "mtop.ali.ww.cbu.contact.createRelationGroup".
 */
public class ContactGroupService {

    public interface Callback {
        void onData(List<IMGroupModel> result);
    }

    public interface CreateCallback {
        void onResult(boolean result);
    }

    /**
     * One shared instance; it holds no fields, so all callers get the same behaviour.
     */
    private static final ContactGroupService sInstance = new ContactGroupService();

    public static ContactGroupService getInstance() {
        return sInstance;
    }

    /**
     * Every friend group, sub groups after their parent, in one flat list.
     */
    public void listSubRelationGroupsRecursive(final Callback callback) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.contact.listRelationGroups";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        // The answer is parsed into RelationGroupListResponse, which the instanceof check below
        // relies on.
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, RelationGroupListResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                List<IMGroupModel> groups = new ArrayList<>();
                // A null result, a failed call, an answer of another type or a null data block all
                // leave groups empty, and the callback still runs.
                if (netResult != null && netResult.isSuccess() && netResult.getData() instanceof RelationGroupListResponse) {
                    RelationGroupListResponse response = (RelationGroupListResponse) netResult.getData();
                    if (response.getData() != null) {
                        // Flattens the top groups with their nested sub groups into groups.
                        addRecursive(response.getData().getResult(), groups);
                    }
                }
                callback.onData(groups);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * Creates a friend group of this name; answers whether the backend took it.
     */
    public void createRelationGroup(String groupName, final CreateCallback callback) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.contact.createRelationGroup";
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.put("groupName", groupName);
        // The create call reuses AddContactResponse because its answer is the same single result
        // flag.
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, AddContactResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // Any failed check gives false: a missing result, a failed call, a wrong answer
                // type, no data, or a result the backend set to false.
                boolean result = netResult != null && netResult.isSuccess()
                        && netResult.getData() instanceof AddContactResponse
                        && ((AddContactResponse) netResult.getData()).getData() != null
                        && ((AddContactResponse) netResult.getData()).getData().isResult();
                callback.onResult(result);
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * Depth-first, parent-first walk that appends each group and then its sub groups. For example,
     * A with subs A1 and A2, followed by B, gives A, A1, A2, B. Null lists and null groups are
     * skipped. The groups keep their own subGroups, so a group appears both in the flat list and
     * under its parent.
     */
    private static void addRecursive(List<IMGroupModel> source, List<IMGroupModel> target) {
        if (source == null) {
            return;
        }
        for (IMGroupModel group : source) {
            if (group == null) {
                continue;
            }
            // Group views can read the user list without a null check; a group the backend sent
            // without one gets an empty list here.
            if (group.getUserModelList() == null) {
                group.setUserModelList(new ArrayList<>());
            }
            target.add(group);
            addRecursive(group.getSubGroups(), target);
        }
    }
}
