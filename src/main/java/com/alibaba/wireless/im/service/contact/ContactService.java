/*
 * Builds each request with the same MtopApi settings (version 1.0, ecode and session required) and
 * sends it asynchronously through NetService. The friend list and the user search share
 * fetchContacts, which unwraps a ContactListResponse into IMContactModel lists. Group listing and
 * friend search fetch the whole friend list and filter it here, and searchRemoteUser maps the user
 * search into Relations. Friend requests get a boolean taken from an AddContactResponse.
 */
package com.alibaba.wireless.im.service.contact;

import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.mtop.AddContactResponse;
import com.alibaba.wireless.im.service.contact.mtop.ContactListResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Relation;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.RelationParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account's contacts: its friend list (by friend group), user search and friend
 * requests, from the backend through the app's net layer. Callbacks come on the network thread
 * and always get a list (empty when the call failed).
 * API names: "mtop.ali.ww.cbu.contact.listFriends", "mtop.ali.ww.cbu.contact.searchUser" and
 * "mtop.ali.ww.cbu.contact.addFriend".
 */
public class ContactService {

    public interface ContactCallBack {
        void onResult(List<IMContactModel> models);
    }

    public interface AddContactCallBack {
        void onResult(boolean result);
    }

    private static final String API_LIST_FRIENDS = "mtop.ali.ww.cbu.contact.listFriends";
    private static final String API_SEARCH_USER = "mtop.ali.ww.cbu.contact.searchUser";
    private static final String API_ADD_FRIEND = "mtop.ali.ww.cbu.contact.addFriend";

    private static final ContactService sInstance = new ContactService();

    public static ContactService getInstance() {
        return sInstance;
    }

    /**
     * Shared by all three APIs; each call builds a fresh MtopApi, so parameters put for one
     * request never carry into another.
     */
    private static MtopApi api(String name) {
        MtopApi api = new MtopApi();
        api.API_NAME = name;
        api.VERSION = "1.0";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        return api;
    }

    private static void fetchContacts(MtopApi api, final ContactCallBack callBack) {
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, ContactListResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // A null result, a failed call, another response type, or missing data or result
                // list all leave this list empty without any error, so a caller cannot tell a
                // failed call from having no contacts.
                List<IMContactModel> models = new ArrayList<>();
                if (netResult != null && netResult.isSuccess() && netResult.getData() instanceof ContactListResponse) {
                    ContactListResponse response = (ContactListResponse) netResult.getData();
                    if (response.getData() != null && response.getData().getResult() != null) {
                        models.addAll(response.getData().getResult());
                    }
                }
                // A null callback only drops the answer; the request is still sent.
                if (callBack != null) {
                    callBack.onResult(models);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * Every friend of the account, each with the friend group it is in.
     */
    public void getAllFriendList(ContactCallBack callBack) {
        fetchContacts(api(API_LIST_FRIENDS), callBack);
    }

    /**
     * The friends in one friend group.
     */
    public void listRelationsByGroupId(final long groupId, final ContactCallBack callBack) {
        // No group is sent to the backend: the whole list is fetched and filtered here. With
        // friends in groups 1, 1 and 2, groupId 1 returns the first two; a failed fetch returns an
        // empty list.
        getAllFriendList(new ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> models) {
                List<IMContactModel> inGroup = new ArrayList<>();
                for (IMContactModel model : models) {
                    if (model.getGroupId() == groupId) {
                        inGroup.add(model);
                    }
                }
                // callBack must not be null here, because it is called without a check.
                callBack.onResult(inGroup);
            }
        });
    }

    /**
     * The friends whose remark, shown name or login id holds the key.
     */
    public void searchAllUser(final String key, final ContactCallBack callBack) {
        getAllFriendList(new ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> models) {
                List<IMContactModel> found = new ArrayList<>();
                for (IMContactModel model : models) {
                    // Each field gets a case-sensitive substring test, and empty or null fields
                    // never match. A friend is added once even when several fields match. The key
                    // "an" matches the remark "Dan" but not "AN", and an empty key matches every
                    // friend with any non-empty field.
                    if (contains(model.getRemarkName(), key) || contains(model.getShowName(), key)
                            || contains(model.getLoginId(), key)) {
                        found.add(model);
                    }
                }
                callBack.onResult(found);
            }
        });
    }

    private static boolean contains(String value, String key) {
        return !TextUtils.isEmpty(value) && value.contains(key);
    }

    /**
     * Users of the platform with this login id, friends or not.
     */
    public void searchUserProfile(String loginId, ContactCallBack callBack) {
        MtopApi api = api(API_SEARCH_USER);
        // The login id is sent as given; the backend does the matching, so the results can include
        // users who are not friends.
        api.put("loginId", loginId);
        fetchContacts(api, callBack);
    }

    /**
     * The same user search, answered as relations to the users found.
     */
    public void searchRemoteUser(String loginId, final DataCallback<List<Relation>> callback) {
        searchUserProfile(loginId, new ContactCallBack() {
            @Override
            public void onResult(List<IMContactModel> models) {
                List<Relation> relations = new ArrayList<>();
                for (IMContactModel model : models) {
                    Relation relation = new Relation();
                    // Only the target domain and login id carry into each Relation; the other
                    // contact fields are dropped.
                    relation.setRelationParam(new RelationParam(model.getTargetDomain(), model.getLoginId()));
                    relations.add(relation);
                }
                // onData is called before onComplete, once each, and also with an empty list when
                // the search failed.
                callback.onData(relations);
                callback.onComplete();
            }
        });
    }

    /**
     * Sends a friend request with the verify message to the user; answers whether the backend
     * took it.
     */
    public void addContact(String targetType, String userId, String nickName, String message,
                           Map<String, Object> ext, final AddContactCallBack callBack) {
        MtopApi api = api(API_ADD_FRIEND);
        api.put("targetType", targetType);
        api.put("targetUserId", userId);
        api.put("targetNick", nickName);
        api.put("message", message);
        // The ext entries go in after the four fixed parameters; a null ext adds nothing.
        if (ext != null) {
            api.putAll(ext);
        }
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, AddContactResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // True only when the call succeeded and the response's data reports result true. A
                // missing step, such as null data, reads as false.
                boolean result = netResult != null && netResult.isSuccess()
                        && netResult.getData() instanceof AddContactResponse
                        && ((AddContactResponse) netResult.getData()).getData() != null
                        && ((AddContactResponse) netResult.getData()).getData().isResult();
                if (callBack != null) {
                    callBack.onResult(result);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
