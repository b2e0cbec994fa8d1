/*
 * Keeps the observable state behind a group's member overview: the member list, the current user's
 * own member entry, the group, and an in-group flag. init either takes the given members or, when
 * none are given, fetches them asynchronously through refreshGroupUserInfo. Both paths turn each
 * member into a type-2 overview item and push the items to the weakly held widget presenter. When
 * no member matches userId, both paths set isInGroup to not-in-group with a toast. The widget
 * presenter reads the list, owner and group back through the getters when items are tapped.
 */
package com.taobao.message.groupchat.component.groupjoin;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.component.groupjoin.grid.OverviewListItemDataObject;
import com.taobao.message.groupchat.data.GroupBizDatasource;
import com.taobao.message.groupchat.model.GroupMemberVO;
import com.taobao.message.groupchat.model.GroupVO;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GroupChatConfigPresenter {

    private static final String TAG = "GroupChatConfigPresenter";

    private ObservableList<GroupMemberVO> groupUserInfoList = new ObservableArrayList<>();

    private ObservableField<GroupMemberVO> ownContact = new ObservableField<>();
    /**
     * Held weakly, so this class does not keep the widget alive; once it is collected, item
     * updates are skipped.
     */
    private WeakReference<GroupUsersOverviewWidgetPresenter> presenter;

    private ObservableField<GroupVO> group = new ObservableField<>();
    /**
     * Inside this class it is only ever set to (false, true), and only when no member matches
     * userId.
     */
    public ObservableField<InGroupState> isInGroup = new ObservableField<>();

    private String userId;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }


    /**
     * userId must not be null because userId.equals is called on it. Members are appended to
     * groupUserInfoList without clearing it, so a second init adds them again.
     */
    public void init(GroupVO groupVO, List<GroupMemberVO> memberVOList, String userId, GroupUsersOverviewWidgetPresenter presenter, String bizType){
        this.presenter = new WeakReference<>(presenter);
        this.userId = userId;
        group.set(groupVO);

        if(memberVOList != null && memberVOList.size() > 0) {
            groupUserInfoList.addAll(memberVOList);
            final List<OverviewListItemDataObject> itemDataObjectList = new ArrayList<>();

            // Each member becomes an item of type 2, the type onItemClick treats as a member tap,
            // and its id is targetId as a string so the click handler can match it back.
            for (final GroupMemberVO groupUserInfo : groupUserInfoList) {
                itemDataObjectList.add(new OverviewListItemDataObject() {
                    {
                        type = 2;
                        headUrl = groupUserInfo.avatarURL;
                        content = groupUserInfo.nickName;
                        id = String.valueOf(groupUserInfo.targetId);
                    }
                });
                // If several members matched, the last one would win, because each match
                // overwrites ownContact.
                if (userId.equals(groupUserInfo.targetId)) {
                    ownContact.set(groupUserInfo);
                }
            }
            if (this.presenter != null && this.presenter.get() != null) {
                this.presenter.get().reset(itemDataObjectList);
            }
            if(ownContact.get() == null) {
                isInGroup.set(new InGroupState(false, true));
            }

        } else {
            // With no members passed in, the list and the widget stay empty until the asynchronous
            // fetch returns.
            refreshGroupUserInfo(group.get());
        }

    }

    /**
     * Without a widget presenter, the weak reference holds null and every reset call is skipped.
     */
    public void init(GroupVO groupVO, List<GroupMemberVO> memberVOList, String userId, String bizType){
        init(groupVO, memberVOList, userId, null, bizType);
    }

    public ObservableList<GroupMemberVO> getContactList(){
        return groupUserInfoList;
    }

    public ObservableField<GroupVO> getGroup() {
        return group;
    }

    public ObservableField<GroupMemberVO> getOwner() {
        return ownContact;
    }

    /**
     * Merges members for the group's targetId from its members with the "im_cc" source. Unlike
     * init, it replaces the list by clearing it first. A null or empty result leaves every field
     * unchanged, and errors are ignored.
     */
    public void refreshGroupUserInfo(final GroupVO groupVO) {
        GroupBizDatasource.mergeDatasourceGroupMembers(groupVO.targetId, groupVO.members, "im_cc", new DataCallback<List<GroupMemberVO>>() {
            @Override
            public void onData(List<GroupMemberVO> groupUserInfoBeans) {
                if(groupUserInfoBeans != null && !groupUserInfoBeans.isEmpty()) {
                    if (!groupUserInfoBeans.isEmpty()) {

                        groupUserInfoList.clear();
                        groupUserInfoList.addAll(groupUserInfoBeans);
                        final List<OverviewListItemDataObject> itemDataObjectList = new ArrayList<>();

                        for(final GroupMemberVO groupUserInfo : groupUserInfoList){
                            itemDataObjectList.add(new OverviewListItemDataObject(){
                                {
                                    type = 2;
                                    headUrl= groupUserInfo.avatarURL;
                                    content = groupUserInfo.nickName;
                                    id = groupUserInfo.targetId;
                                }
                            });
                            if(userId.equals(groupUserInfo.targetId)){
                                ownContact.set(groupUserInfo);
                            }
                        }

                        if(presenter != null && presenter.get() != null) {
                            presenter.get().reset(itemDataObjectList);
                        }
                    }
                    // ownContact is not reset before the loop, so a match from an earlier init or
                    // refresh keeps this flag from being set.
                    if(ownContact.get() == null) {
                        isInGroup.set(new InGroupState(false, true));
                    }
                }
            }

            @Override
            public void onError(String code, String info, Object obj) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Pairs whether the user is in the group with whether a toast should be shown.
     */
    public static class InGroupState implements IMTOPDataObject{
        public boolean isInGroup;
        public boolean isShowToast;

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        }

        public InGroupState(boolean isInGroup, boolean isShowToast) {
            this.isInGroup = isInGroup;
            this.isShowToast = isShowToast;
        }
    }
}
