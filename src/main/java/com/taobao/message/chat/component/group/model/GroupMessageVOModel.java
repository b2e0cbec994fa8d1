/*
 * Turns a group chat's messages into a list of MessageVO view objects for the message flow UI and
 * tells registered list callbacks how that list changed. componentWillMount builds a
 * GroupMessageDataProvider whose tasks run on one shared worker thread, and attaches a binder that
 * buffers the provider's list changes by type. When the provider raises an event, onEvent does one
 * of three things: it forwards the event as is, updates upload progress on one row, or reconverts
 * the whole list. After a reconversion, the UI thread diffs the new list against the previous one,
 * swaps the list contents and sends insert, remove and change notifications to the callbacks and a
 * sticky pipe. Only then is the event passed on to the event listeners. componentWillMount must
 * run before the load, start and refresh calls, because they use the provider and converter it
 * creates.
 */
package com.taobao.message.chat.component.group.model;

import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.group.util.convert.GroupMessageViewConverter;
import com.taobao.message.chat.component.messageflow.IMessageVOConverter;
import com.taobao.message.chat.component.messageflow.UiTraceMonitor;
import com.taobao.message.chat.component.messageflow.base.IMessageVOModel;
import com.taobao.message.chat.component.messageflow.base.OnListChangedCallback;
import com.taobao.message.chat.component.messageflow.base.OnListChangedEvent;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.component.messageflow.dp.IMessageLoadHook;
import com.taobao.message.chat.component.messageflow.dp.MessageDataProvider;
import com.taobao.message.chat.component.messageflow.preload.PageSizeManager;
import com.taobao.message.container.common.custom.appfrm.ListChangedEvent;
import com.taobao.message.container.common.custom.appfrm.StickyPipe;
import com.taobao.message.container.common.custom.protocol.OpenContext;
import com.taobao.message.kit.apmmonitor.business.base.thread.CMThread;
import com.taobao.message.kit.apmmonitor.chatpage.ChatPageLoad;
import com.taobao.message.kit.constant.MessageConstant;
import com.taobao.message.kit.core.TimeScheduler;
import com.taobao.message.kit.dataprovider.IDataProviderHook;
import com.taobao.message.kit.dataprovider.ObserverListBinder;
import com.taobao.message.kit.dataprovider.OnListChangedType;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.tools.event.Event;
import com.taobao.message.kit.tools.event.EventListener;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.UIHandler;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.group.GroupMessageService;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.MessageService;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class GroupMessageVOModel implements IMessageVOModel, EventListener {
    public static final String KEY_CONVERSATION = "conversation";
    public static final String KEY_CONVERSATION_CODE = "conversation_code";
    private static final String TAG = "im_chat_load_message";
    /**
     * Starts from the shared chat page size; setPageSize overrides it, and the load calls pass the
     * current value.
     */
    private int pageSize = PageSizeManager.getInstance().getChatPageSize();

    /**
     * These listeners receive provider events after this model has handled them; onDestroy clears
     * the list.
     */
    private List<EventListener> mEventListeners = new ArrayList<>();
    private List<MessageService.EventListener> mMessageEventListeners = new ArrayList<>();
    GroupMessageService groupMessageService;
    GroupMessageService.EventListener listener;
    private boolean isUseDpBuilder = false;
    /**
     * loadSpecificRangeMessage sets this flag and getSpecificRangeMessageFlag reports it; no
     * method in this class sets it back to false.
     */
    private boolean hasSpecificRangeLoadFlag = false;
    private String identifier;
    private long groupId;

    private AtomicBoolean isThreadStart = new AtomicBoolean(false);
    /**
     * Once this is true, the immediate TimeScheduler.run overload drops new tasks; the delayed
     * overload does not check it.
     */
    private AtomicBoolean isDestory = new AtomicBoolean(false);

    private GroupMessageViewConverter converter;
    private GroupMessageDataProvider messageDataProvider;

    /**
     * This is the provider's own list, watched through the binder; eventNotifyChanged converts its
     * full contents on every refresh.
     */
    private ObservableList<GroupMessage> messageObservableList;

    private ObservableList.OnListChangedCallback<ObservableList<GroupMessage>> observableListOnListChangedCallback;

    //convert后的数据
    private List<MessageVO> preMessageList = Collections.synchronizedList(new ArrayList<MessageVO>());

    /**
     * The field is static, so every instance shares this single worker thread and provider tasks
     * from all models run one at a time.
     */
    private static ScheduledExecutorService threadExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new CMThread(r, "messageVoThread", "message");
        }
    });


    /**
     * Every add, clear and iteration holds this list's monitor; eventNotifyChanged also holds it
     * while reading listChangedTypeMap.
     */
    private final List<OnListChangedCallback<List<MessageVO>>> onListChangedCallbackList = new ArrayList<OnListChangedCallback<List<MessageVO>>>();

    /**
     * Receives the same changes as the callbacks, as ListChangedEvent type 0 from onInserted, 1
     * from onMoved, 2 from onChanged, 3 from onRemoved and 4 from onItemLoad.
     */
    private StickyPipe<ListChangedEvent<MessageVO>> loadStickyPipe = new StickyPipe<>();

    /**
     * 一帧内可能会添加多个OnListChangedCallback事件.
     */
    private HashMap<OnListChangedType, Set<GroupMessage>> listChangedTypeMap = new HashMap<>();

    /**
     * Holds one pending callback at a time. The next event_type_message_load event hands it the
     * event content and clears it, so a second request made before that event replaces the first.
     */
    private DataCallback<List<Message>> tempLoadCallback;


    /**
     * 老的内存消息列表
     */
    private List<Message> memoryMessageList = new ArrayList<>();
    private boolean isReceivedInitData = false;
    /**
     * Kept in the order of selection; removal goes by MessageVO equality, and removing an item
     * that is not in the list does nothing.
     */
    private List<MessageVO> selectedMessageList = new ArrayList<MessageVO>();


    /**
     * Sorts messages by ascending createTime, with equal times comparing as 0; it is handed to the
     * data provider.
     */
    private Comparator<GroupMessage> messageDOComparator = new Comparator<GroupMessage>() {
        @Override
        public int compare(GroupMessage p1, GroupMessage p2) {
            if (p1.createTime > p2.createTime) {
                return 1;
            } else if (p1.createTime < p2.createTime) {
                return -1;
            } else {
                return 0;
            }
        }
    };
    /**
     * Treats every pair as equal; because Collections.sort is stable, sorting with it keeps the
     * selection order unchanged.
     */
    private Comparator<MessageVO> messageVOComparator = new Comparator<MessageVO>() {
        @Override
        public int compare(MessageVO p1, MessageVO p2) {
            return 0;
        }
    };

    @Override
    public void componentWillMount(MessageFlowContract.Props messageFlowProps, OpenContext openContext) {
        ChatPageLoad.getInstance().start();
        converter = new GroupMessageViewConverter();
        // The provider is built for the group id read from the open context's params.
        groupId = openContext.getParam().getLong("group_id");
        messageDataProvider = new GroupMessageDataProvider(messageDOComparator, identifier, groupId, new TimeScheduler() {
            @Override
            public void run(final BaseRunnable runnable, long delay) {
                // A negative delay is clamped to 0, so the task is scheduled to run at once.
                if (delay <= 0) {
                    delay = 0;
                }
                threadExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
            }

            @Override
            public void run(BaseRunnable runnable) {
                // After onDestroy, immediate tasks are dropped and never reach the shared thread.
                if (isDestory.get()) {
                    return;
                }
                threadExecutor.execute(runnable);
            }
        });
        // This model receives the provider's events through onEvent.
        messageDataProvider.setEventListener(this);
        messageObservableList = messageDataProvider.getObservableList();
        // The binder does not notify the UI itself: changes of the same type pile up in one set
        // per type until eventNotifyChanged reads them and clears the map.
        ObserverListBinder binder = new ObserverListBinder<GroupMessage, MessageVO>() {
            @Override
            protected void notify(OnListChangedType onListChangedType, HashSet<GroupMessage> idsList) {
                //先缓存起来
                if (listChangedTypeMap.get(onListChangedType) != null) {
                    listChangedTypeMap.get(onListChangedType).addAll(idsList);
                } else {
                    // Stores the binder's own set, so later notifications of this type add into
                    // that same instance.
                    listChangedTypeMap.put(onListChangedType, idsList);
                }
            }
        };
        observableListOnListChangedCallback = binder;
        messageObservableList.addOnListChangedCallback(observableListOnListChangedCallback);
    }

    @Override
    public void onStart() {
        messageDataProvider.onStart();
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<List<MessageVO>> cb) {
        synchronized (onListChangedCallbackList) {
            onListChangedCallbackList.add(cb);
        }
    }

    @Override
    public void addEventListener(EventListener eventListener) {
        mEventListeners.add(eventListener);
    }

    @Override
    public List<MessageVO> getMessageVOList() {
        // The view list is swapped and changed on the UI thread in eventNotifyChanged, so a call
        // from any other thread throws a RuntimeException.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new RuntimeException("禁止在非主线程操作preMessageList");
        }
        return preMessageList;
    }

    @Override
    public void loadMessage() {
        // Starts the first load of pageSize older messages; the results arrive later as provider
        // events in onEvent.
        messageDataProvider.loadInit(FetchType.FetchTypeOld, pageSize, null);
    }

    @Override
    public void loadMoreMessage(MessageVO messageVO) {
        // The messageVO argument is only logged; the provider is not told which item asked for
        // more.
        messageDataProvider.loadMoreAsync(FetchType.FetchTypeOld, pageSize, null);
        MsgLog.i(TAG + " loadMoreMessage()", messageVO);
    }

    @Override
    public void loadMoreMessage(int loadSize, final DataCallback<List<Message>> callback) {
        // Only stores the callback: no load starts here and loadSize is not used. The callback
        // fires on the next event_type_message_load event.
        tempLoadCallback = callback;
    }

    @Override
    public void loadSpecificRangeMessage(FetchType type, int loadSize, Map<String, Object> extInfo, MsgCode cursor,
                                         final DataCallback<List<Message>> callback) {
        // Starts no load: type, loadSize, extInfo and cursor are not used, and only the callback
        // and the flag are kept.
        tempLoadCallback = callback;
        hasSpecificRangeLoadFlag = true;
    }

    @Override
    public void loadLastMessage(MessageVO tempLoadMessage) {
        UiTraceMonitor.getInstance().trace(TAG + " loadLastMessage()", tempLoadMessage);
    }

    @Override
    public void sendMemoryMessage(MessageVO uiMessage) {
        if (uiMessage == null) {
            return;
        }
        // originMessage is cast to Message, so a VO that wraps any other type throws a
        // ClassCastException.
        memoryMessageList.add((Message) uiMessage.originMessage);
    }

    @Override
    public void sendMemoryMessage(Message message) {
        memoryMessageList.add(message);
    }

    @Override
    public void sendOldMemoryMessage(MessageVO uiMessage) {
        if (uiMessage == null) {
            return;
        }
        memoryMessageList.add((Message) uiMessage.originMessage);
    }

    @Override
    public void sendOldMemoryMessage(Message message) {
        memoryMessageList.add(message);
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public boolean getSpecificRangeMessageFlag() {
        return hasSpecificRangeLoadFlag;
    }


    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void onDestroy() {
        // Removes the listener from the group service only when a service was set.
        if (groupMessageService != null) {
            groupMessageService.removeEventListener(listener);
        }
        if (messageDataProvider != null) {
            messageDataProvider.onDestroy();
        }
        mEventListeners.clear();
        // Setting this stops the scheduler from running any further immediate provider tasks.
        isDestory.set(true);
        isThreadStart.set(false);
        if (messageObservableList != null) {
            // Detaches the binder, so later list changes no longer fill listChangedTypeMap.
            messageObservableList.removeOnListChangedCallback(observableListOnListChangedCallback);
        }
        // An Error thrown while clearing or disposing is logged instead of passed on.
        try {
            synchronized (onListChangedCallbackList) {
                onListChangedCallbackList.clear();
            }
            //取消掉了所有依赖关系.所有的绑定关系
            loadStickyPipe.dispose();
        } catch (Error e) {
            MsgLog.e(TAG, e);
        }
    }

    private void onItemProgressChanged(final GroupMessage message, final int percent) {
        // The message is converted once on the calling thread; the match below compares message
        // codes, not object identity.
        final Message msg = message.toMessage();
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Scans a copy of the view list, but the index sent to the callbacks is looked up
                // in the live preMessageList.
                List<MessageVO> viewObjects = new ArrayList<>(preMessageList);
                for (int i = 0; i < viewObjects.size(); i++) {
                    Message temp = ((Message) viewObjects.get(i).originMessage);
                    if (msg.getCode().equals(temp.getCode())) {
                        MessageVO viewObject = viewObjects.get(i);
                        viewObject.uploadProgress = percent;
                        // For example, percent 40 gives uploadStatus 1 and percent 100 gives 2; a
                        // message state that the switch does not list leaves the VO status as it
                        // was.
                        viewObject.uploadStatus = percent < 100 ? 1 : 2;
                        switch (message.status) {
                            case Normal:
                                viewObject.status = 0;
                                break;
                            case Delete:
                                viewObject.status = 13;
                                break;
                            case Revoke:
                                viewObject.status = 13;
                                break;
                            case Sending:
                                viewObject.status = 11;
                                break;
                            case Failed:
                                viewObject.status = 13;
                                break;
                            default:
                                break;
                        }
                        // Only the one matched row is reported as changed, at its current index in
                        // preMessageList.
                        synchronized (onListChangedCallbackList) {
                            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                                cb.onItemRangeChanged(
                                        preMessageList, preMessageList.indexOf(viewObject), 1
                                );
                            }
                        }
                        // Stops at the first VO whose code matches.
                        break;
                    }
                }
            }
        });
    }

    private void onItemLoad(final List list) {
        final int size;
        // A null list is reported with a size of 0.
        if (list == null || !(list instanceof List)) {
            size = 0;
        } else {
            size = list.size();
        }

        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (onListChangedCallbackList) {
                    for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                        cb.onItemLoad(size);
                    }
                    // Sent inside the callback lock, after the callbacks, as a type 4 event with
                    // position 0 and with both the count and the last field equal to the list
                    // size.
                    loadStickyPipe.onNext(new ListChangedEvent(list, 4, 0, size, size));
                }
            }
        });
    }


    private void eventNotifyChanged(final Runnable run) {
        // Collects the VOs of messages the binder marked as range-changed; DiffCallBack treats
        // these as having new contents even when the row stays in place.
        final Set<MessageVO> updateMessageSet = new HashSet<>();
        // Without a converter, which means componentWillMount has not run, nothing is refreshed
        // and the run callback is never called.
        if (converter == null) {
            MsgLog.e(TAG, "messageVOConvert is null ");
            return;
        }
        //把原始数据转换成最底层数据结构
        synchronized (onListChangedCallbackList) {
            if (listChangedTypeMap.keySet().contains(OnListChangedType.onItemRangeChanged)) {
                Set<GroupMessage> ids = listChangedTypeMap.get(OnListChangedType.onItemRangeChanged);
                List<GroupMessage> messageList = new ArrayList<>(ids);
                updateMessageSet.addAll(converter.convert(messageList));
            }
        }
        // The map is cleared after reading, so each buffered batch is applied once; entries of any
        // type other than onItemRangeChanged are dropped unread.
        listChangedTypeMap.clear();
        MsgLog.d(TAG, " start convert ");

        // The whole provider list is converted again on the current thread, not just the changed
        // items.
        final List<MessageVO> newList = converter.convert(messageDataProvider.getObservableList());

        MsgLog.d(TAG, " end convert :" + newList.toString());
        // Callbacks get onChanged with the new list at once, before the UI-thread diff runs and
        // before preMessageList is updated.
        synchronized (onListChangedCallbackList) {
            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                cb.onChanged(newList);
            }
        }

        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                // With detectMoves false, a reordered item shows up as a removal plus an
                // insertion, and DiffUtil never calls onMoved.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(preMessageList, newList, updateMessageSet), false);
                // The old contents are copied before clearing, so onRemoved can report positions
                // against the list the rows were removed from.
                final List<MessageVO> oldMessageList = new ArrayList<>(preMessageList);
                // preMessageList is replaced before dispatch, so insert, move and change callbacks
                // receive a list that already holds the new items.
                preMessageList.clear();
                preMessageList.addAll(newList);
                diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                    @Override
                    public void onInserted(final int position, int count) {
                        synchronized (onListChangedCallbackList) {
                            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                                cb.onItemRangeInserted(preMessageList, position, count);
                            }
                        }
                        loadStickyPipe.onNext(new ListChangedEvent<MessageVO>(preMessageList, 0, position, count, -1));
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                        UiTraceMonitor.getInstance().trace("messageUILoad onRemoved()  startPostion=" + position + ",itemCount=" + count);
                        synchronized (onListChangedCallbackList) {
                            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                                cb.onItemRangeRemoved(oldMessageList, position, count);
                            }
                        }
                        // Removals are reported against the old copy, because the removed items
                        // are no longer in preMessageList.
                        loadStickyPipe.onNext(new ListChangedEvent<MessageVO>(oldMessageList, 3, position, count, -1));
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                        UiTraceMonitor.getInstance().trace("messageUILoad onMoved()  fromPosition=" + fromPosition + ",toPosition=" + toPosition);
                        Map<Integer, MessageVO> movedMap = new HashMap<>();
                        synchronized (onListChangedCallbackList) {
                            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                                cb.onItemRangeMoved(preMessageList, fromPosition, toPosition);
                            }
                        }
                        // A move event carries fromPosition, a count of 0, and toPosition in the
                        // last field.
                        loadStickyPipe.onNext(new ListChangedEvent<MessageVO>(preMessageList, 1, fromPosition, 0, toPosition));
                    }

                    @Override
                    public void onChanged(int position, int count, Object o) {
                        UiTraceMonitor.getInstance().trace("messageUILoad onChanged()  startPostion=" + position + ",itemCount=" + count);
                        synchronized (onListChangedCallbackList) {
                            for (OnListChangedCallback<List<MessageVO>> cb : onListChangedCallbackList) {
                                cb.onItemRangeChanged(preMessageList, position, count);
                            }
                        }
                        loadStickyPipe.onNext(new ListChangedEvent<MessageVO>(preMessageList, 2, position, count, -1));
                    }
                });

                // runs once all list updates have been dispatched
                if (run != null) {
                    run.run();
                }

            }
        });

    }


    @Override
    public void onEvent(Event<?> event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }

        final Event innerEvent = event;
        // These three event types carry no list change, so they go straight to the event listeners
        // without a reconversion.
        if ("event_type_message_load_all_finish".equals(event.type) ||
                "event_type_message_add_loading".equals(event.type) ||
                "event_type_lost_init_message_cursor".equals(event.type)) {
            if (mEventListeners.size() > 0) {
                for (EventListener item : mEventListeners) {
                    if (item != null) {
                        item.onEvent(event);
                    }
                }
            }
            return;
        } else if (MessageConstant.Event.MESSAGE_UPLOAD_PROGRESS_EVENT_TYPE.equals(event.type)) {
            // A progress event needs a GroupMessage in arg1 and an Integer percent in arg3;
            // without arg1 the event is dropped.
            if (event.arg1 == null) {
                return;
            }
            onItemProgressChanged((GroupMessage) event.arg1, (Integer) event.arg3);
            return;
        }
        // Every other type, including event_type_data_force_refresh from notifyMessageDataChanged,
        // falls through to a full refresh.
        if ("event_type_message_load".equals(event.type)) {
            isReceivedInitData = true;
            // The pending callback gets the raw event content, cast to a list of Message, and is
            // then cleared so it fires only once.
            if (tempLoadCallback != null) {
                tempLoadCallback.onData((List<Message>) event.content);
                tempLoadCallback = null;
            }
            MsgLog.d(TAG, "--isReceivedInitData--");
        }
        // Listeners get the event only after the diff has been sent to the UI. For a load event,
        // onItemLoad posts its own later UI message, so the event listeners are called before the
        // callbacks' onItemLoad runs.
        eventNotifyChanged(new Runnable() {
            @Override
            public void run() {
                if ("event_type_message_load".equals(innerEvent.type)) {
                    onItemLoad(preMessageList);
                }
                if (mEventListeners.size() > 0) {
                    for (EventListener item : mEventListeners) {
                        if (item != null) {
                            item.onEvent(innerEvent);
                        }
                    }
                }


            }
        });
    }

    @Override
    public void setMessageDataProvider(MessageDataProvider messageDataProvider) {
        // Registers this model as the given provider's listener; the load methods still use the
        // GroupMessageDataProvider built in componentWillMount.
        isUseDpBuilder = true;
        if (messageDataProvider != null) {
            MsgLog.d(TAG, "---setMessageDataProvider--");
            messageDataProvider.setEventListener(this);
        }
    }

    @Override
    public List<MessageVO> getSelectedMessages() {
        Collections.sort(selectedMessageList, messageVOComparator);
        // Returns a read-only copy, so later selection changes do not show up in it.
        return Collections.unmodifiableList(new ArrayList<>(selectedMessageList));
    }

    @Override
    public void clearSelectedMessages() {
        selectedMessageList.clear();
    }

    @Override
    public void notifyMessageDataChanged() {
        ObservableList list = messageObservableList;
        // When the list is empty or missing, nothing happens and no event is fired.
        if (list != null && list.size() > 0) {
            Set<GroupMessage> changedSet = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                changedSet.add((GroupMessage) list.get(i));
            }
            // Replaces any buffered range-changed set with every current message, so every row
            // found in both lists is reported through onChanged.
            listChangedTypeMap.put(OnListChangedType.onItemRangeChanged, changedSet);
            // Runs the full-refresh path of onEvent on the current thread.
            onEvent(Event.obtain("event_type_data_force_refresh", null, null));
        }
    }

    @Override
    public void selectedMessage(MessageVO messageVO, boolean isSelect) {
        if (isSelect) {
            selectedMessageList.add(messageVO);
        } else {
            selectedMessageList.remove(messageVO);
        }
    }

    /**
     * Matches rows by equality of their originMessage and treats a matched row as changed when the
     * update set contains its old VO; a null list counts as empty.
     */
    private static class DiffCallBack extends DiffUtil.Callback {

        private List<MessageVO> oldList, newList;
        private Set<MessageVO> updateMsgSet;

        public DiffCallBack(List<MessageVO> oldList, List<MessageVO> newList, Set<MessageVO> updateSet) {
            this.oldList = oldList;
            this.newList = newList;
            this.updateMsgSet = updateSet;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            MessageVO oldMessage = oldList.get(oldItemPosition);
            MessageVO newMessage = newList.get(newItemPosition);
            // A null VO on either side never matches, so DiffUtil reports it as removed or
            // inserted.
            return (oldMessage != null && newMessage != null) && oldMessage.originMessage.equals(newMessage.originMessage);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            // With a null update set no row is forced to change; otherwise the check uses
            // MessageVO equality against the old item.
            return updateMsgSet == null || !updateMsgSet.contains(oldList.get(oldItemPosition));

        }
    }

    private void removeMemoryMessage() {
    }


    @Override
    public void setMessageVOConverter(IMessageVOConverter messageVOConverter) {

    }

    @Override
    public IMessageVOConverter getMessageVOConverter() {
        return null;
    }

    @Override
    public IMessageLoadHook getMessageLoadHook() {
        return null;
    }

    @Override
    public void setMessageLoadHook(IMessageLoadHook IMessageLoadHook) {

    }

    @Override
    public Message getMergeMessage(MsgCode msgCode) {
        return null;
    }

    @Override
    public void removeMessageHook(IDataProviderHook iDataProviderHook) {

    }

    @Override
    public void addMessageHook(IDataProviderHook iDataProviderHook) {

    }

    @Override
    public void removeMemoryMessage(MessageVO uiMessage) {

    }

    @Override
    public void addOnListChangedStickyCallback(OnListChangedEvent<MessageVO> callback) {

    }

    @Override
    public boolean smartReloadMessage() {
        return false;
    }

    @Override
    public void clearData() {

    }
}
