/*
 * Keeps an in-memory list of one group's messages, keyed by msgCode, in step with the group
 * message service, and reports each change to the attached listener as an Event. Loads start from
 * loadInit, smartReload or loadMoreAsync and go through loadMessage. loadMessage asks the service
 * for a page, gathers the delivered batches into a de-duplicating set, and on completion passes
 * them to handleDataPostEvent, which applies the reset rules, merges the page and forwards the
 * event. Each completed or failed load then posts a load-all-finish event and clears the loading
 * flag. Load steps run as mScheduler tasks that share the flags mLoadingDataFlag, ishasMore and
 * mLostPartFetchNewMessage. After onStart, a service listener applies pushed arrivals, updates,
 * revokes, deletes and send progress straight to the list.
 */
package com.taobao.message.chat.component.group.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.component.messageflow.dp.IMessageLoadHook;
import com.taobao.message.datasdk.facade.inter.IGroupMessageServiceFacade;
import com.taobao.message.kit.constant.MessageConstant;
import com.taobao.message.kit.core.TimeScheduler;
import com.taobao.message.kit.dataprovider.IDataProviderHook;
import com.taobao.message.kit.dataprovider.ListDataProvider;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.tools.event.Event;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageStatus;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMsgCode;
import com.taobao.messagesdkwrapper.messagesdk.group.model.SendGroupMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageResult;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.TagInfo;
import com.taobao.taobao.message.opentracing.OpenTracing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The superclass keys every held item by its msgCode, so lookups such as getId2ItemMap and
 * getDataById, and de-duplication on add, use that code.
 */
public class GroupMessageDataProvider extends ListDataProvider<GroupMsgCode, GroupMessage> {
    private static final String TAG = "im_chat_load_message";

    /**
     * Default page size; mSmartLoadSize starts at this value and smartReload requests that many
     * messages.
     */
    public static final int PAGE_SIZE = 15;
    public static final int READ_STATUS_CORRECTING_SIZE = 10;

    /**
     * none reset
     */
    public static final int TYPE_NONE_RESET = 0;
    /**
     * reset from init
     */
    public static final int TYPE_RESET_FROM_INIT = 1;
    /**
     * reset from cursor
     */
    public static final int TYPE_RESET_FROM_CURSOR = 2;

    private String mType;
    private IDataProviderHook bcContentEmpty;
    private GroupMessageService.EventListener messageEventListener;
    private IMessageLoadHook mIMessageLoadHook;
    /**
     * Set when a scheduled load starts and cleared by postLoadFinish or by the early return for
     * new messages. While it is true, loadMoreAsync starts no second load.
     */
    private volatile boolean mLoadingDataFlag = false;
    private Map<String, Object> mSmartLoadExtInfo;
    private boolean mRangeFlag = false;
    /**
     * 是否有拉取最新消息未拉到。
     * 调用reload后会把flag标志为true，
     * 拉取最新消息会重置为false
     **/
    private volatile boolean mLostPartFetchNewMessage = false;
    private int mSmartLoadSize = PAGE_SIZE;
    /**
     * Read together with the held data count by checkInitFinish, and reset to false in onDestroy.
     */
    private AtomicBoolean isPreLoadComplete = new AtomicBoolean(false);
    /**
     * Set to true when a loaded page is merged while no outside listener is attached, so the data
     * can be handed over later. onDestroy resets it.
     */
    private AtomicBoolean isPreLoadOnDataComplete = new AtomicBoolean(false);
    /**
     * Overwritten by every onData batch with the service's hasMore value. When it is false,
     * loadMoreAsync only posts the finish event, and checkLoadIsAllFinish posts load-all-finish.
     */
    private volatile boolean ishasMore = false;
    private IGroupMessageServiceFacade messageService = null;

    private boolean mSkipMergeFlag = false;

    private boolean isStart = false;

    private int retryCount = 0;

    private String mTag = null;

    /**
     * The only group this provider loads. Pushed updates and arrivals for another group are
     * dropped.
     */
    private long groupId;

    public GroupMessageDataProvider(Comparator<GroupMessage> mComparator, String identifier, long groupId, TimeScheduler scheduler) {
        super(message -> message.msgCode, mComparator, identifier, scheduler);
        mScheduler = scheduler;
        replaceFlag(2);
        setAppendNewMode(1);
        this.groupId = groupId;
        // The service is fetched once, for the account logged in at construction time. Later
        // account changes do not reach this instance.
        messageService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc").getGroupMessageService();
    }

    public void loadInit(FetchType type, int size, Map<String, Object> extInfo) {
        // The cursor defaults to the current time, so the first page covers the newest messages.
        loadInit(type, size, extInfo, System.currentTimeMillis());
    }

    public void loadInit(FetchType type, int size, Map<String, Object> extInfo, long cursor) {
        loadMessage(type, size, extInfo, cursor, TYPE_NONE_RESET);
    }

    /**
     * Returns true whenever data is already held and preloading is done, even when no listener is
     * attached. The replayed load event and the all-finish check are only sent when a listener
     * exists. The event carries the current list with arg2 true, as if loaded from the start.
     */
    private boolean checkInitFinish(int size) {

        if (mDataManager.getDataCount() > 0 && (isPreLoadComplete.get())) {
            MsgLog.d("messageUILoad", "preloadMessage  is load finish ");
            if (mOutEventListener != null) {
                OpenTracing.next(mIdentifier, "MsgLoad", 3, new String[]{"isPreload", String.valueOf(true), "size", String.valueOf(mDataManager.getDataCount())});
                mScheduler.run(new BaseRunnable() {
                    @Override
                    public void execute() {
                        Event event = new Event();
                        event.type = "event_type_message_load";
                        event.content = getListData();
                        event.arg1 = TYPE_NONE_RESET;
                        event.arg2 = true;
                        MsgLog.i("BaseRunnable", "ui callback ");
                        if (mOutEventListener != null) {
                            mOutEventListener.onEvent(event);
                        }

                    }
                });
                checkLoadIsAllFinish(size, mDataManager.getDataCount());
            }
            return true;
        }
        return false;
    }

    public boolean smartReload() {
        // Reloads only when reload has marked newer messages as missing. Cursor 0 makes
        // dealOnLoadData set arg2 true, and TYPE_RESET_FROM_INIT makes handleDataPostEvent clear
        // the list and the missing flag before merging. Returns false when nothing was scheduled.
        if (mLostPartFetchNewMessage) {
            mScheduler.run(new BaseRunnable() {
                @Override
                public void execute() {
                    loadMessage(FetchType.FetchTypeOld, mSmartLoadSize, mSmartLoadExtInfo, 0, TYPE_RESET_FROM_INIT);
                }
            });
            return true;
        }
        return false;
    }

    private void reload(FetchType type) {
        // The flag is set inside a scheduler task so that it is ordered after already queued load
        // tasks that may clear it.
        mScheduler.run(new BaseRunnable() {
            @Override
            public void execute() {
                mLostPartFetchNewMessage = true;
            }
        });
    }

    // Builds the tag info and validates parameters; no query is issued here
    private void listMessageByConversationCodeOrTag(String conversationCode, Message messageCursor, int size,
                                                    FetchType fetchType, Map<String, Object> extInfo,
                                                    DataCallback<MessageResult> dataCallback) {
        // TagInfo is only built when mTag is non-empty, and it stays local to this method.
        if (!TextUtils.isEmpty(mTag)) {
            TagInfo tagInfo = new TagInfo();
            tagInfo.setTag(mTag);
            tagInfo.setConversationCode(conversationCode);
        }

        if (null == messageService || dataCallback == null) {
            MsgLog.e(TAG, "listMessageParamsError");
        }
    }

    public void loadMoreAsync(final FetchType type, final int size, final Map<String, Object> extInfo) {
        // Checked here and again inside the scheduled task. This early check avoids resetting
        // retryCount while a load is running, and the second check covers loads that start after
        // this call returns.
        if (mLoadingDataFlag) {
            return;
        }
        retryCount = 0;
        loadMoreAsync(type, size, extInfo, null);
    }

    private void loadMoreAsync(final FetchType type, final int size, final Map<String, Object> extInfo, final Message oldMessageCursor) {
        MsgLog.d(TAG, " loadMoreAsync ");
        // Without more pages there is nothing to fetch. postLoadFinish still posts load-all-finish
        // so the UI can stop its spinner, and it clears the loading flag.
        if (!ishasMore) {
            postLoadFinish();
            return;
        }
        mScheduler.run(new BaseRunnable() {
            @Override
            public void execute() {
                MsgLog.d("messageUILoad", " start loadMoreAsync");
                if (mLoadingDataFlag) {
                    MsgLog.d("messageUILoad", " loadMoreAsync return ");
                    return;
                }
                mLoadingDataFlag = true;
                // New messages are only fetched after reload has marked some as missing. Otherwise
                // the loading flag is released and an empty load event is posted so the caller's
                // request still gets an answer.
                if (!mLostPartFetchNewMessage && type == FetchType.FetchTypeNew) {
                    mLoadingDataFlag = false;
                    Event event = new Event();
                    event.type = "event_type_message_load";
                    event.content = new ArrayList();
                    postEvent(event);
                    return;
                }
                // For FetchTypeNew the cursor is now. Otherwise it is the createTime of the first
                // held message in comparator order.
                long cursor = getCursor(type);

                loadMessage(type, size, extInfo, cursor, TYPE_NONE_RESET);
            }
        });
    }

    private void loadMessage(final FetchType type, final int size, final Map<String, Object> extInfo, final long originCursor, final int reset) {
        mScheduler.run(new BaseRunnable() {
            @Override
            public void execute() {
                // The service may call onData several times before onComplete. Each call gets its
                // own callback object, so batches from different loads never mix.
                messageService.listGroupMessageByGroupId(groupId, originCursor, size, type, extInfo, new DataCallback<GroupMessageResult>() {
                    /**
                     * 保证消息去重
                     */
                    private Set<GroupMessage> lastResult = Collections.synchronizedSet(new LinkedHashSet<GroupMessage>());
                    @Override
                    public void onData(GroupMessageResult data) {

                        if (data.getMessages().size() > 0) {
                            // The set drops repeated messages across batches and keeps their
                            // first-seen order, so a message delivered twice is merged once.
                            lastResult.addAll(data.getMessages());
                        }
                        ishasMore = data.isHasMore();
                    }

                    @Override
                    public void onComplete() {
                        // The set is copied into a list before the hand-off, so later onData calls
                        // cannot change what is merged. postLoadFinish runs after the data task
                        // has been queued, so listeners get load-all-finish after the loaded page.
                        dealOnLoadData(new ArrayList<GroupMessage>(lastResult), size, reset, originCursor, type, extInfo);
                        postLoadFinish();
                    }

                    @Override
                    public void onError(String code, String msg, Object errorData) {
                        MsgLog.e("BaseRunnable", code, msg, errorData);
                        // A failed query posts no load event, only load-all-finish, and releases
                        // the loading flag so another load can start.
                        postLoadFinish();
                    }
                });
            }
        });
    }

    private void dealOnLoadData(final List<GroupMessage> list, int size, final int reset, final long cursor, FetchType type) {
        dealOnLoadData(list, size, reset, cursor, type, null);
    }

    /**
     * extInfo has no effect here. arg1 carries the reset mode and arg2 says whether the query
     * started at cursor 0. A page is called full when at least size messages came back: 15 of 15
     * requested gives true, 10 of 15 gives false.
     */
    private void dealOnLoadData(final List<GroupMessage> list, int size, final int reset, final long cursor, FetchType type, Map<String, Object> extInfo) {

        final Event event = new Event();
        event.type = "event_type_message_load";
        event.arg2 = cursor == 0;
        int realSize = list.size();
        event.content = list;
        event.arg1 = reset;
        event.ext = new HashMap<String, Object>();
        handleDataPostEvent(size, type, event, realSize >= size, reset);
    }

    private long getCursor(FetchType type) {
        // Which message counts as oldest depends on the comparator passed to the constructor.
        // findOldMessage returns the first element after sorting a copy, so the held list keeps
        // its order.
        return FetchType.FetchTypeNew.equals(type) ? System.currentTimeMillis() : findOldMessage(getObservableList()).createTime;
    }

    private GroupMessage findOldMessage(List<GroupMessage> messageList) {
        if (messageList == null || messageList.size() == 0) {
            return null;
        }
        List<GroupMessage> tempList = new ArrayList<GroupMessage>(messageList);
        Collections.sort(tempList, mComparator);
        return tempList.get(0);
    }

    private void checkLoadIsAllFinish(int size, int realSize) {
        // size and realSize do not affect the decision. Only the last hasMore value received from
        // the service does.
        if (!ishasMore) {
            MsgLog.d(TAG, "send load IsAllFinish event ");
            final Event event = new Event();
            event.type = "event_type_message_load_all_finish";
            event.content = new ArrayList();
            postEvent(event);
        }
    }

    private void postLoadFinish() {
        Event event = new Event();
        event.type = "event_type_message_load_all_finish";
        event.content = new ArrayList();
        // The event goes through the scheduler, but the flag is cleared at once on the calling
        // thread, so a new load may be accepted before listeners see this event.
        postEvent(event);

        mLoadingDataFlag = false;
    }

    public void setMessageReaded(List<Message> messageList, DataCallback<List<Message>> callback) {
        if (CollectionUtil.isEmpty(messageList)) {
            if (callback != null) {
                // An empty or null list is reported through onError with a null code. Nothing else
                // happens.
                callback.onError(null, "messages is null", null);
            }
            return;
        }
        List<Message> needReadList = new ArrayList<>();
        //  列表遍历一份，发现有折叠的，把折叠的子消息也加入。
        for (Message readMessage : messageList) {
            needReadList.add(readMessage);
            // A folded message keeps its child messages in its view map under messageList. Only
            // that one level of children is added, and they come right after their parent.
            if (readMessage.getViewMap().get("messageList") != null) {
                List<Message> messages = (List<Message>) readMessage.getViewMap().get("messageList");
                needReadList.addAll(messages);
            }
        }
    }

    @Override
    public void onStart() {
        // A repeated onStart is ignored, so the service listener is registered only once.
        // onDestroy leaves isStart true, so a later onStart on the same instance also returns at
        // once.
        if (isStart) {
            return;
        }
        super.onStart();
        if (messageEventListener == null && messageService != null) {
            messageEventListener = new GroupMessageEventListener();
            messageService.addEventListener(messageEventListener);
        }
        isStart = true;
    }

    @Override
    public void onDestroy() {
        // The listener is removed from the same service instance it was added to. The field is
        // then nulled so a repeated onDestroy does nothing more.
        super.onDestroy();
        if (messageEventListener != null) {
            if (messageService != null) {
                messageService.removeEventListener(messageEventListener);
            }
            messageEventListener = null;
        }
        synchronized (this) {
            removeMessageLoadHook();
        }
        isPreLoadComplete.set(false);
        isPreLoadOnDataComplete.set(false);
    }

    private void removeMessageLoadHook() {
        mIMessageLoadHook = null;
    }

    private void updateDataFromEvent(FetchType type, final Event event) {
        if (event == null) {
            return;
        }
        // Messages with Delete status are removed from the list. All others are merged with
        // addData using the given fetch type, which tells the superclass whether they are older or
        // newer. The event itself is not forwarded here.
        List<GroupMessage> list = (List<GroupMessage>) event.content;
        if (list != null && !list.isEmpty()) {
            List<GroupMessage> realMessagelist = new ArrayList<GroupMessage>();
            List<GroupMessage> deleteMessagelist = new ArrayList<GroupMessage>();
            for (GroupMessage msg : list) {
                if (msg.status == GroupMessageStatus.Delete) {
                    deleteMessagelist.add(msg);
                } else {
                    realMessagelist.add(msg);
                }
            }
            if (!realMessagelist.isEmpty()) {
                addData(realMessagelist, type);
            }
            if (!deleteMessagelist.isEmpty()) {
                removeDataList(deleteMessagelist);
            }

        } else {
            MsgLog.d(TAG, "handleDataPostEvent  size is 0");
        }
    }

    private void postEvent(final Event event) {
        if (event != null) {
            // The listener is read when the task runs, not when it is queued. An event queued
            // before the listener is cleared is then dropped.
            mScheduler.run(new BaseRunnable() {
                @Override
                public void execute() {
                    if (mOutEventListener != null) {
                        mOutEventListener.onEvent(event);
                    }
                }
            });
        }
    }

    private void handleDataPostEvent(int size, FetchType type, final Event event, boolean isRealHasMore) {
        handleDataPostEvent(size, type, event, isRealHasMore, TYPE_NONE_RESET);
    }

    private void handleDataPostEvent(final int size, final FetchType type, final Event event, final boolean isRealHasMore, final int reset) {
        if (event != null) {
            mScheduler.run(new BaseRunnable() {
                @Override
                public void execute() {
                    // TYPE_RESET_FROM_INIT clears the list and marks newer messages as no longer
                    // missing, because the page is a fresh start. TYPE_RESET_FROM_CURSOR only
                    // clears the list.
                    if (reset == TYPE_RESET_FROM_INIT) {
                        MsgLog.d("BaseRunnable", "handleDataPostEvent clear");
                        mDataManager.clearData();
                        mLostPartFetchNewMessage = false;
                    }
                    if (reset == TYPE_RESET_FROM_CURSOR) {
                        mDataManager.clearData();
                    }
                    // A short page of new messages means the newest end has been reached, so
                    // nothing newer is missing.
                    if (isRealHasMore == false && type == FetchType.FetchTypeNew) {
                        mLostPartFetchNewMessage = false;
                    }
                    MsgLog.d("messageUILoad", " start updateDataFromEvent ");
                    // The list is updated before the event is forwarded, so a listener that reads
                    // getListData in onEvent already sees the merged page.
                    updateDataFromEvent(type, event);
                    MsgLog.d("BaseRunnable", " handleDataPostEvent post event " + mOutEventListener);
                    if (mOutEventListener != null) {
                        mOutEventListener.onEvent(event);
                    } else {
                        isPreLoadOnDataComplete.set(true);
                    }

                }
            });
        }
    }

    public boolean removeMsgDataList(final List<GroupMessage> msgList) {
        // Returns true at once, before the removal has run. In debug builds a failure is rethrown
        // inside the scheduler task. In release builds it is only logged.
        mScheduler.run(new BaseRunnable() {
            @Override
            public void execute() {
                try {
                    removeDataList(msgList);
                    postDeleteMessageEvent(true, msgList);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (Env.isDebug()) {
                        throw new RuntimeException(e);
                    } else {
                        MsgLog.e("BaseRunnable", e);
                    }
                }

            }
        });
        return true;
    }

    public boolean removeMsgDataInThread(List<GroupMessage> msgList) {
        // Runs on the caller's thread without posting an event. The caller must already be on the
        // thread that owns the list.
        removeDataList(msgList);
        return true;
    }

    public boolean addMsgData(final List<GroupMessage> msgList, final FetchType fetchType) {
        // Merges the messages and then posts them as an arrival event, both in one scheduled task.
        // Returns true before that task runs.
        mScheduler.run(new BaseRunnable() {
            @Override
            public void execute() {
                addData(msgList, fetchType);
                postAddMessageEvent(msgList);
            }
        });
        return true;
    }

    /**
     * Unlike postEvent, this calls the listener directly on the current thread. The trace records
     * the list size, using 0 for a null or empty list.
     */
    private void postDeleteMessageEvent(boolean isSuccess, List<GroupMessage> deleteMsgList) {
        Event event = new Event();
        event.type = "event_type_message_delete";
        event.content = deleteMsgList;
        OpenTracing.next(mIdentifier, "MsgLoad", 4, new String[]{"type", "delete", "size",
                String.valueOf(CollectionUtil.isEmpty(deleteMsgList) ? 0 : deleteMsgList.size()),
                "listener", mOutEventListener == null ? "null" : mOutEventListener.toString()});
        if (mOutEventListener != null) {
            mOutEventListener.onEvent(event);
        }
    }

    private void postAddMessageEvent(List<GroupMessage> msgList) {
        Event event = new Event();
        event.type = MessageConstant.Event.MESSAGE_ARRIVE_EVENT_TYPE;
        event.content = msgList;
        if (mOutEventListener != null) {
            mOutEventListener.onEvent(event);
        }
    }

    private void postUpdateMessageEvent(List<GroupMessage> msgList) {
        Event event = new Event();
        event.type = "event_type_data_update";
        event.content = msgList;
        if (mOutEventListener != null) {
            mOutEventListener.onEvent(event);
        }
    }

    private void postUploadEvent(GroupMessage message, int progress) {
        Event event = new Event();
        event.type = MessageConstant.Event.MESSAGE_UPLOAD_PROGRESS_EVENT_TYPE;
        event.content = message;
        // The message is sent both as content and as arg1, and the progress value is sent as arg3.
        event.arg1 = message;
        event.arg3 = progress;
        MsgLog.d(TAG, "postUploadEvent progress is " + progress);
        if (mOutEventListener != null) {
            mOutEventListener.onEvent(event);
        }
    }

    /**
     * Only changes messages the list already holds. A non-deleted message whose msgCode is not
     * held is ignored rather than added. Deleted ones are passed to removeDataList whether or not
     * they are held.
     */
    private void updateExistDataFromMessage(FetchType type, List<GroupMessage> pullUpdateList) {
        if (pullUpdateList != null && !pullUpdateList.isEmpty()) {
            List<GroupMessage> realMessagelist = new ArrayList<GroupMessage>();
            List<GroupMessage> deleteMessagelist = new ArrayList<GroupMessage>();
            for (GroupMessage msg : pullUpdateList) {
                if (msg.status == GroupMessageStatus.Delete) {
                    deleteMessagelist.add(msg);
                } else {
                    if (mDataManager.getDataById(msg.msgCode) != null) {
                        realMessagelist.add(msg);
                    }
                }

            }
            if (!realMessagelist.isEmpty()) {
                addData(realMessagelist, type);
            }
            if (!deleteMessagelist.isEmpty()) {
                removeDataList(deleteMessagelist);
            }
        }
    }

    /**
     * 递归获得所有的删除消息
     *
     * @param deleteList
     * @param allDeleteMessage
     */
    private void getAlldeleteMessageRecurse(List<Message> deleteList, List<Message> allDeleteMessage) {
        // Collects only descendants, not the top-level messages. If A holds [B, C] and B holds
        // [D], the output becomes B, C, D: each level's children are added before the method
        // descends into them.
        if (deleteList == null || deleteList.isEmpty()) {
            return;
        }
        for (int i = 0; i < deleteList.size(); i++) {
            final Message message = deleteList.get(i);
            if (message.getViewMap().get("messageList") != null) {
                List<Message> childList = (List<Message>) message.getViewMap().get("messageList");
                allDeleteMessage.addAll(childList);
                getAlldeleteMessageRecurse(childList, allDeleteMessage);
            }
        }
    }

    /**
     * @param oldCursor
     * @param messageList
     * @param size        请求数据size
     * @param reset
     * @param cursor
     * @param fetchType
     */
    private void doLoadMessageAfter(final long oldCursor, final List<Message> messageList, final int size, final int reset, final Message cursor, final FetchType fetchType) {

        //从 MessageLoadHook 接手加载到消息
        if (mIMessageLoadHook != null && messageList != null && messageList.size() > 0) {
            // Hooked loads with no cursor message are treated as the last page. The all-finish
            // check runs and the loading flag is released.
            if (cursor == null) {
                checkLoadIsAllFinish(size, messageList.size());
                mLoadingDataFlag = false;
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("dataSource", mType);
        } else {
            MsgLog.d("messageUILoad", "doLoadMessageAfter dealOnLoadData ");
        }
    }

    public String getType() {
        return mType;
    }

    public IMessageLoadHook getIMessageLoadHook() {
        return mIMessageLoadHook;
    }

    public void setIMessageLoadHook(IMessageLoadHook IMessageLoadHook) {
        this.mIMessageLoadHook = IMessageLoadHook;
    }

    /**
     * set loadingFlag
     */
    public void setLoadingDataFlag(boolean flag) {
        mLoadingDataFlag = flag;
    }

    public AtomicBoolean getIsPreLoadOnDataComplete() {
        return isPreLoadOnDataComplete;
    }

    public void setIsPreLoadOnDataComplete(AtomicBoolean isPreLoadOnDataComplete) {
        this.isPreLoadOnDataComplete = isPreLoadOnDataComplete;
    }

    /**
     * Callbacks here change the list on whatever thread delivers them, not through mScheduler.
     * Each one also posts its event straight to the listener.
     */
    private class GroupMessageEventListener implements GroupMessageService.EventListener {

        @Override
        public void onGroupMessageDelete(List<GroupMessage> groupMessages) {
            List<GroupMessage> deleteMsgList = new ArrayList<>();
            // Only messages the list holds are marked Delete and removed. The update event lists
            // those held instances, which may be an empty list. No groupId check is made.
            Map<GroupMsgCode, GroupMessage> map = getId2ItemMap();
            if (map != null) {
                for (GroupMessage item : groupMessages) {
                    GroupMessage groupMessage = map.get(item.msgCode);
                    if (groupMessage != null) {
                        groupMessage.status = GroupMessageStatus.Delete;
                        deleteMsgList.add(groupMessage);
                    }
                }
                if (deleteMsgList.size() > 0) {
                    removeDataList(deleteMsgList);
                }
            }
            postUpdateMessageEvent(deleteMsgList);
        }

        @Override
        public void onGroupMessageRevoke(List<GroupMessage> groupMessages) {
            Log.e(TAG,"onGroupMessageRevoke"+groupMessages.get(0).toString());
            Map<GroupMsgCode, GroupMessage> map = getId2ItemMap();
            if (map != null) {
                List<GroupMessage> revokedMsg = new ArrayList<>();
                for (GroupMessage item : groupMessages) {
                    // The status is set on the held instance. The incoming list is then merged
                    // through updateExistDataFromMessage, so its own status wins for held
                    // messages, and the incoming list is posted.
                    GroupMessage groupMessage = map.get(item.msgCode);
                    if (groupMessage != null) {
                        groupMessage.status = GroupMessageStatus.Revoke;
                        revokedMsg.add(groupMessage);
                    }
                }
                updateExistDataFromMessage(FetchType.FetchTypeOld, groupMessages);
                postUpdateMessageEvent(groupMessages);
            }
        }

        @Override
        public void onGroupMessageUpdate(List<GroupMessage> groupMessages) {
            Log.e(TAG,"onGroupMessageUpdate"+groupMessages.get(0).toString());
            // Only the first message's groupId is checked, so a whole batch is accepted or dropped
            // as one.
            if (groupMessages.get(0).groupId != groupId) return;
            final Event event = new Event();
            event.content = groupMessages;
            updateExistDataFromMessage(FetchType.FetchTypeOld, groupMessages);
            postUpdateMessageEvent(groupMessages);
        }

        @Override
        public void onGroupMessageArrive(List<GroupMessage> groupMessages) {
            Log.e(TAG,"onGroupMessageArrive"+groupMessages.get(0).toString());
            if (groupMessages.get(0).groupId != groupId) return;
            // The result of entering the group conversation is not waited for. All three callbacks
            // ignore their input.
            MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()), "im_bc").getGroupService().enterGroupConversation(groupId, new HashMap<String, Object>(), new DataCallback<Boolean>() {
                @Override
                public void onData(Boolean aBoolean) {

                }

                @Override
                public void onError(String s, String s1, Object o) {

                }

                @Override
                public void onComplete() {

                }
            });
            final Event event = new Event();
            event.content = groupMessages;
            // Arrivals are merged as new messages. Any with Delete status are removed rather than
            // added.
            updateDataFromEvent(FetchType.FetchTypeNew, event);
            postAddMessageEvent(groupMessages);
        }

        @Override
        public void onGroupMessageSend(SendGroupMessageProgress sendGroupMessageProgress) {
            Log.e(TAG,"onGroupMessageSend"+sendGroupMessageProgress.message.toString()+sendGroupMessageProgress.progress);

            Event event = new Event();
            List<GroupMessage> list = new ArrayList<GroupMessage>();
            final GroupMessage msg = sendGroupMessageProgress.message;
            // A message sent from this device may come without sender fields, so they are filled
            // from the current account. The user id must be a decimal string, or Long.parseLong
            // throws.
            if (TextUtils.isEmpty(msg.senderLoginId)) {
                msg.senderLoginId = AliMemberHelper.getService().getLoginId();
                msg.senderUserId = Long.parseLong(AliMemberHelper.getService().getUserId());
            }

            if (getId2ItemMap().containsKey(msg.msgCode)) {
                // Normal and Failed are treated as final states that replace the held copy and
                // post an update. Any other status only reports upload progress and leaves the
                // list unchanged.
                if (msg.status == GroupMessageStatus.Normal || msg.status == GroupMessageStatus.Failed) {
                    event.content = Collections.singletonList(msg);
                    updateDataFromEvent(FetchType.FetchTypeOld, event);
                    postUpdateMessageEvent(Collections.singletonList(msg));
                } else {
                    postUploadEvent(msg,sendGroupMessageProgress.progress);
                }

            } else {
                // A send progress for a message not yet held adds it as a new message, so the
                // outgoing message appears before the send finishes.
                list.add(msg);
                event.content = list;
                updateDataFromEvent(FetchType.FetchTypeNew, event);
                postAddMessageEvent(list);
            }
        }
    }

}
