/*
 * Shows one group chat's messages in a plain ListView and keeps them current. componentWillMount
 * reads the group id, gets the group message service of the logged-in account's "im_bc" data
 * service, builds the view, subscribes to the service's events and loads the latest page. The
 * shared list messages is changed only inside runnables posted to the main thread, by the load's
 * completion and by each event. Additions and replacements re-sort it by createTime, and every
 * change refreshes the adapter. Messages are matched by msgCode, and events for other groups are
 * filtered out.
 */
package com.taobao.message.chat.component.group.component;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.container.common.component.AbsComponent;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The message flow of a group chat: the group's latest messages (the page param "group_id") from
 * the account's group message service, oldest first, kept up to date by the service's events
 * (arrived, updated, revoked, deleted).
 */
public class GroupMessageFlowComponent extends AbsComponent<Object> implements MessageFlowContract.IMessageFlow {

    public static final String NAME = "component.message.group.flow";
    private static final String TAG = "GroupMessageFlowComponent";
    /**
     * Upper bound on the messages asked for by one load.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Sorted by createTime, oldest first; the adapter reads it, and only main-thread runnables
     * change it.
     */
    private final List<GroupMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private FrameLayout rootView;
    private FrameLayout topMask;
    private ListView listView;
    private long groupId;
    /**
     * Null when the data service has no group message service; load then returns false and no
     * listener is added.
     */
    private IGroupMessageServiceFacade messageService;

    private final GroupMessageService.EventListener eventListener = new GroupMessageService.EventListener() {
        @Override
        public void onGroupMessageRevoke(List<GroupMessage> list) {
            // Revoked messages replace the entries with the same msgCode; one not yet in the list
            // is added.
            UIHandler.postMain(() -> replace(list));
        }

        @Override
        public void onGroupMessageDelete(List<GroupMessage> list) {
            UIHandler.postMain(() -> {
                // Messages not in the list are skipped, and removal keeps the order of the rest,
                // so no sort is needed.
                for (GroupMessage message : ofThisGroup(list)) {
                    int index = indexOf(message);
                    if (index >= 0) {
                        messages.remove(index);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onGroupMessageUpdate(List<GroupMessage> list) {
            UIHandler.postMain(() -> replace(list));
        }

        @Override
        public void onGroupMessageArrive(List<GroupMessage> list) {
            UIHandler.postMain(() -> {
                // New messages are merged and the list jumps to the last one, unlike updates,
                // which keep the scroll position.
                replace(list);
                scrollToBottom();
            });
        }

        @Override
        public void onGroupMessageSend(SendGroupMessageProgress progress) {
        }
    };

    @Override
    public void componentWillMount(Object props) {
        super.componentWillMount(props);
        groupId = getRuntimeContext().getParam().getLong("group_id");
        String identifier = TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId());
        messageService = MsgSdkAPI.getInstance().getDataService(identifier, "im_bc").getGroupMessageService();
        // Builds the views before loading, so the list and adapter exist when results arrive.
        getUIView();
        if (messageService != null) {
            // Subscribed before load, so messages arriving during the load are kept and merged
            // afterwards.
            messageService.addEventListener(eventListener);
        }
        load();
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        if (messageService != null) {
            messageService.removeEventListener(eventListener);
        }
    }

    /**
     * Loads the latest page of the group's messages; false when there is no message service.
     */
    private boolean load() {
        if (messageService == null) {
            MsgLog.e(TAG, "no group message service");
            return false;
        }
        // The callbacks fill this before onComplete posts the merge to the main thread; the
        // synchronized wrapper guards against those running on different threads.
        final List<GroupMessage> loaded = Collections.synchronizedList(new ArrayList<>());
        // Asks for up to PAGE_SIZE messages in the FetchTypeOld direction, starting at the current
        // time.
        messageService.listGroupMessageByGroupId(groupId, System.currentTimeMillis(), PAGE_SIZE, FetchType.FetchTypeOld,
                new HashMap<>(), new DataCallback<GroupMessageResult>() {
                    @Override
                    public void onData(GroupMessageResult result) {
                        if (result != null && result.getMessages() != null) {
                            loaded.addAll(result.getMessages());
                        }
                    }

                    @Override
                    public void onComplete() {
                        UIHandler.postMain(() -> {
                            // Messages that events added during the load are set aside, the loaded
                            // page is merged into an empty list, and the set-aside messages go on
                            // top, so for any msgCode found in both, the event's version wins. For
                            // example, loaded A1,B1 with arrived B2,C gives A1,B2,C.
                            List<GroupMessage> arrived = new ArrayList<>(messages);
                            messages.clear();
                            replace(new ArrayList<>(loaded));
                            replace(arrived);
                            scrollToBottom();
                        });
                    }

                    @Override
                    public void onError(String code, String msg, Object extra) {
                        // A failure is only logged; the list stays as it is, and smartReload can
                        // load again while it is empty.
                        MsgLog.e(TAG, code, msg);
                    }
                });
        return true;
    }

    /**
     * Puts each message of this group in place of the one with its code, or adds it; the list stays
     * ordered by send time.
     */
    private void replace(List<GroupMessage> list) {
        for (GroupMessage message : ofThisGroup(list)) {
            int index = indexOf(message);
            if (index >= 0) {
                messages.set(index, message);
            } else {
                messages.add(message);
            }
        }
        // Collections.sort is stable, so messages with equal createTime keep their insertion
        // order.
        Collections.sort(messages, (a, b) -> Long.compare(a.createTime, b.createTime));
        adapter.notifyDataSetChanged();
    }

    private List<GroupMessage> ofThisGroup(List<GroupMessage> list) {
        List<GroupMessage> result = new ArrayList<>();
        if (list != null) {
            for (GroupMessage message : list) {
                // Messages of other groups are dropped, as are null entries.
                if (message != null && message.groupId == groupId) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * Linear search by msgCode. A null code on either side never matches, so a message without a
     * code is always added as new.
     */
    private int indexOf(GroupMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgCode != null && messages.get(i).msgCode.equals(message.msgCode)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getUIView() {
        // Built once; returns null while there is no runtime context.
        if (rootView == null && getRuntimeContext() != null) {
            rootView = new FrameLayout(getRuntimeContext().getContext());
            listView = new ListView(getRuntimeContext().getContext());
            listView.setDivider(null);
            listView.setAdapter(adapter);
            rootView.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            topMask = new FrameLayout(getRuntimeContext().getContext());
            // An overlay above the list, as tall as its content, that holds the views given to
            // addTopMaskView.
            rootView.addView(topMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return rootView;
    }

    /**
     * The list's background colour; the image url is not loaded, the colour shows instead.
     */
    @Override
    public void setBackground(String url, int color) {
        if (listView != null) {
            listView.setBackgroundColor(color);
        }
    }

    @Override
    public void addTopMaskView(View view) {
        if (topMask != null) {
            topMask.addView(view);
        }
    }

    /**
     * Reloads the group's messages when the list is empty.
     */
    @Override
    public boolean smartReload() {
        // The && short-circuits, so a non-empty list is never reloaded and the method returns
        // false.
        return messages.isEmpty() && load();
    }

    @Override
    public void scrollToBottom() {
        if (listView != null && !messages.isEmpty()) {
            // Selecting the last position scrolls the list to the newest message.
            listView.setSelection(messages.size() - 1);
        }
    }

    /**
     * The messages the list shows, oldest first.
     */
    public List<GroupMessage> getMessages() {
        // A read-only view of the live list, so it reflects later changes while callers cannot
        // modify it.
        return Collections.unmodifiableList(messages);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    /**
     * One row a message: the sender's name and the message's summary (its content when it has none).
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public GroupMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView row, or makes a new one.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // 12 dp in pixels; at density 3, for example, this is 36 px at the sides and 18 px at
            // top and bottom.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setTextColor(Color.BLACK);
            GroupMessage message = getItem(position);
            // Falls back to the login id when no display name is set.
            String sender = !TextUtils.isEmpty(message.cbuSenderName) ? message.cbuSenderName : message.senderLoginId;
            String text = !TextUtils.isEmpty(message.summary) ? message.summary : message.content;
            row.setText(sender + ": " + text);
            return row;
        }
    }
}
