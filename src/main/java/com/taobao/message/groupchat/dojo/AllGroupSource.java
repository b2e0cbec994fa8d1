/*
 * Supplies the list of all groups to a framework container and keeps it current. use() fetches the
 * full list remotely and dispatches it as an "updateOriginal" action. subscribe() registers a
 * group-service listener whose callbacks dispatch "updateOriginalPartial" actions carrying a
 * changedType and a list, and updateOriginalData() merges those into the current list. subscribe,
 * use and dispose all look up the data service with the identifier stored by identifier(), so it
 * is expected to be set first.
 */
package com.taobao.message.groupchat.dojo;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.lab.comfrm.core.Action;
import com.taobao.message.lab.comfrm.core.ActionDispatcher;
import com.taobao.message.lab.comfrm.inner2.Command;
import com.taobao.message.lab.comfrm.inner2.Source;
import com.taobao.message.lab.comfrm.support.UserIdentifier;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All groups list source
 */
public class AllGroupSource implements Source<List<Group>>, UserIdentifier {

    /**
     * Passed with "im_cc" to getDataService in subscribe, use and dispose, so all three reach the
     * same group service.
     */
    private String mIdentifier;
    /**
     * Kept so dispose can remove the exact instance that subscribe registered; null while nothing
     * is registered.
     */
    private GroupService.EventListener mEventListener;

    static {
        Dog.watch(98, "com.taobao.android:message_comfrm");
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void subscribe(ActionDispatcher actionDispatcher) {
        mEventListener = new GroupService.EventListener() {
            @Override
            public void onDisbandGroup(Target target) {
                Map<String, Object> map = new HashMap<>();
                map.put("changedType", "disband");
                map.put("target", target);
                Group group = new Group();
                group.setTargetId(target.getTargetId());
                map.put("list", Collections.singletonList(group));
                Action action = new Action.Build("action.frm.std.updateOriginalPartial").data(map).build();
                actionDispatcher.dispatch(action);
            }

            @Override
            public void onGroupAdd(List<Group> list) {
                Map<String, Object> map = new HashMap<>();
                map.put("changedType", "add");
                map.put("list", list);
                Action action = new Action.Build("action.frm.std.updateOriginalPartial").data(map).build();
                actionDispatcher.dispatch(action);
            }

            @Override
            public void onGroupUpdate(List<Group> list) {
                Map<String, Object> map = new HashMap<>();
                map.put("changedType", "update");
                map.put("list", list);
                Action action = new Action.Build("action.frm.std.updateOriginalPartial").data(map).build();
                actionDispatcher.dispatch(action);
            }

            @Override
            public void onGroupDelete(List<Group> list) {
                Map<String, Object> map = new HashMap<>();
                map.put("changedType", "delete");
                map.put("list", list);
                Action action = new Action.Build("action.frm.std.updateOriginalPartial").data(map).build();
                actionDispatcher.dispatch(action);
            }
        };
        MsgSdkAPI.getInstance().getDataService(mIdentifier, "im_cc")
                .getGroupService().addEventListener(mEventListener);
    }

    @Override
    public void dispose() {
        // After a removal the field is nulled, so a second dispose call does nothing.
        if (mEventListener != null) {
            MsgSdkAPI.getInstance().getDataService(mIdentifier, "im_cc")
                    .getGroupService().removeEventListener(mEventListener);
            mEventListener = null;
        }
    }

    @Override
    public List<Group> updateOriginalData(Action action, List<Group> original) {
        Map<String, Object> map = (Map<String, Object>) action.getData();
        String changedType = (String) map.get("changedType");
        // Rebuilds the list in its current order, swapping in the first changed group with a
        // matching target id; changed groups absent from the current list are not added. Example:
        // current [A, B], changes [B'] gives [A, B'].
        if (changedType.equals("update")) {
            List<Group> data = new ArrayList<>();
            List<Group> list = (List<Group>) map.get("list");
            // With a null change list this branch falls through and the current list is returned
            // unchanged.
            if (list != null) {
                for (Group group : original) {
                    Group newGroup = null;
                    for (Group group1 : list) {
                        if (TextUtils.equals(group1.getTargetId(), group.getTargetId())) {
                            newGroup = group1;
                            break;
                        }
                    }
                    if (newGroup != null) {
                        data.add(newGroup);
                    } else {
                        data.add(group);
                    }
                }
                return data;
            }
        } else if (changedType.equals("add")) {
            // Appends to a copy without checking for existing ids, so current [A] with added [A,
            // C] gives [A, A, C].
            List<Group> data = new ArrayList<>(original);
            List<Group> list = (List<Group>) map.get("list");
            if (list != null) {
                data.addAll(list);
            }
            return data;
        } else if (changedType.equals("delete") || changedType.equals("disband")) {
            // Keeps only groups whose target id is not in the change list: current [A, B, C] with
            // removed [B] gives [A, C].
            List<Group> data = new ArrayList<>();
            List<Group> list = (List<Group>) map.get("list");
            if (list != null) {
                for (Group group : original) {
                    boolean has = false;
                    for (Group group1 : list) {
                        if (TextUtils.equals(group1.getTargetId(), group.getTargetId())) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        data.add(group);
                    }
                }
                return data;
            }
        }
        // Any other changedType, or a null list in the update or removal branches, returns the
        // current list object itself.
        return original;
    }

    @Override
    public void use(Command command, Map map, ActionDispatcher actionDispatcher) {
        // FORCE_REMOTE fetches from the server, and onData dispatches "updateOriginal" with the
        // whole list rather than a partial change.
        MsgSdkAPI.getInstance().getDataService(mIdentifier, "im_cc")
                .getGroupService().listAllGroup(FetchStrategy.FORCE_REMOTE, new DataCallback<List<Group>>() {
            @Override
            public void onData(List<Group> data) {
                Action action = new Action.Build("action.frm.std.updateOriginal").data(data).build();
                actionDispatcher.dispatch(action);
            }

            // onComplete and onError dispatch nothing, so after a failed fetch the list stays as
            // it was.
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String code, String msg, Object info) {

            }
        });
    }

    @Override
    public void identifier(String identifier) {
        this.mIdentifier = identifier;
    }
}
