/*
 * Handles taps on the group member grid. onEvent parses the event name as a number and routes it
 * to the click, long-click or refresh handler. The click handler separates operation items (type
 * 1), recognised by comparing their text with the add or delete icon strings from
 * getOperationContent, from member items (type 2), which it looks up by id in the view model's
 * contact list. Add and delete taps are recorded with TBS under the current page name, and every
 * recognised tap goes to an optional callback. The view model supplies the member list, the owner
 * and the group.
 */
package com.taobao.message.groupchat.component.groupjoin;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.message.groupchat.component.groupjoin.grid.GridOverviewContentListAdapter;
import com.taobao.message.groupchat.component.groupjoin.grid.GridOverviewWidgetPresenter;
import com.taobao.message.groupchat.component.groupjoin.grid.OverviewListItemDataObject;
import com.taobao.message.groupchat.model.GroupMemberVO;
import com.taobao.message.groupchat.model.GroupVO;
import com.taobao.message.kit.tools.event.Event;
import com.taobao.message.kit.tools.event.EventListener;
import com.taobao.message.uikit.util.UiUtils;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.List;

public class GroupUsersOverviewWidgetPresenter extends GridOverviewWidgetPresenter implements EventListener {

    public static final String TAG = "GroupUsersOverviewWidgetPresenter";
    private UsersOverVIewWidgetPresenterCallback mCallback;


    protected Activity mActivity;
    protected GroupChatConfigPresenter mViewModel;
    /**
     * Page name that add and delete taps are recorded under; setUTPageName replaces it.
     */
    private String mUT_PageName = "Page_GroupProfile";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(66, "com.taobao.android:message_kit");
    }


    /**
     * With no adapter given, one is built from the inherited data's listItems and operationItems,
     * and the application context is used.
     */
    public GroupUsersOverviewWidgetPresenter(Activity activity, RecyclerView.Adapter adapter, GroupChatConfigPresenter viewModel) {
        mActivity = activity;
        listAdapter = adapter;
        mViewModel = viewModel;

        if (listAdapter == null) {
            listAdapter = new GridOverviewContentListAdapter(activity.getApplication(), R.layout.msg_widget_overview_listitem, data.listItems, data.operationItems);
        }
    }
    /**
     * The callback is optional; while it is null, taps are still recorded but not forwarded.
     */
    public void setUsersOverVIewWidgetPresenterCallback(UsersOverVIewWidgetPresenterCallback callback){
        mCallback = callback;
    }

    public void setUTPageName(String mUT_PageName) {
        this.mUT_PageName = mUT_PageName;
    }

    public GroupUsersOverviewWidgetPresenter(Activity activity, GroupChatConfigPresenter viewModel) {
        this(activity, null, viewModel);
    }

    public boolean onItemLongClick(View view, OverviewListItemDataObject dataObject) {

        return false;
    }

    public boolean onItemClick(View view, OverviewListItemDataObject object) {
        // A fast double tap returns true and is swallowed before any recording or callback.
        if (UiUtils.isFastDoubleClick()) {
            return true;
        }
        if(object != null && object.type == 1) {
            // An operation item is identified only by its content matching the icon text, so add
            // and delete depend on the same string resources that getOperationContent reads.
            if (object.content.equals(getOperationContent(1))) {
                TBS.Adv.ctrlClickedOnPage(mUT_PageName, CT.Button, "ClickAddMembers");
                if(mCallback != null) {
                    mCallback.onGroupUserAddClick(mViewModel.getContactList(), mViewModel.getGroup().get());
                }
            }else if (object.content.equals(getOperationContent(2))) {
                TBS.Adv.ctrlClickedOnPage(mUT_PageName, CT.Button, "ClickDelteMembers");
                if(mCallback != null) {
                    mCallback.onGroupUserDeleteClick(mViewModel.getContactList(), mViewModel.getGroup().get());
                }

            }
        } else if(object != null && object.type == 2){
            // Finds the member whose targetId as a string equals the item id, skipping null
            // entries. When nothing matches, the callback receives a null target.
            GroupMemberVO userInfoBean = null;
            GroupMemberVO ownerUser = mViewModel.getOwner().get();
            for (GroupMemberVO longUserType : mViewModel.getContactList()) {
                if (longUserType != null && object.id.equals(String.valueOf(longUserType.targetId))) {
                    userInfoBean = longUserType;
                    break;
                }
            }
            if(mCallback != null) {
                mCallback.onGroupUserItemClick(ownerUser, userInfoBean, mViewModel.getGroup().get());
            }
            return false;
        }
        return false;
    }

    public boolean onRefresh() {
        return false;

    }

    /**
     * Every default method does nothing and returns false; override only the ones needed.
     */
    public static class UsersOverVIewWidgetPresenterCallback{

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }

        public boolean onGroupUserItemClick(GroupMemberVO owner, GroupMemberVO target, GroupVO groupVO){
            return false;
        }
        public boolean onGroupUserAddClick(List<GroupMemberVO> members, GroupVO groupVO){
            return false;
        }
        public boolean onGroupUserDeleteClick(List<GroupMemberVO> members, GroupVO groupVO) {
            return false;
        }
    }

    @Override
    public String getOperationContent(int type) {
        if (type == 1) { // group user add operation
            return mActivity.getApplication().getResources().getText(R.string.uik_icon_add_light).toString();
        } else if (type == 2) { // group user delete operation
            return mActivity.getApplication().getResources().getText(R.string.uik_icon_move).toString();
        }
        return "";
    }

    @Override
    public void onEvent(Event event) {
        if(event == null) {
            return;
        }
        // event name: 1 item click, 2 item long click, 3 refresh
        switch (Integer.parseInt(event.name)) {
            case 1:
                onItemClick((View)event.arg1, (OverviewListItemDataObject)event.content);
                break;
            case 2:
                onItemLongClick((View)event.arg1, (OverviewListItemDataObject)event.content);
                break;
            case 3:
                // Refresh currently returns false without doing anything.
                onRefresh();
                break;
        }
    }
}
