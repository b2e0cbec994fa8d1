/*
 * Wraps a native message service in a Java object. Each public query or change method passes the
 * stored native handle and its arguments to a matching private native method. Enum-like options
 * are turned into ints on the way. The public methods return void, so results reach the caller
 * only through the supplied DataCallback. Private dispatch methods fan each notification batch out
 * to every registered EventListener, and the native peer is released when its handle is replaced
 * or in finalize.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategyConvert;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageFilter;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageReceiverBrief;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageReceiverDetail;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageResult;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageUpdateData;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgLocate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfDeleteConversationMessage;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageReadState;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageStatusUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.NtfMessageUpdate;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SearchMessageResult;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SearchMessageRule;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageProgress;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.TagInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息服务
 */
public class MessageService implements IdentifierSupport {
	/**
	 * Caller-supplied key returned by getIdentifier; it is set only in the constructor and never
	 * changed afterwards.
	 */
	private String identifier;
	/**
	 * Caller-supplied category string returned by getType; like identifier, it is fixed after
	 * construction.
	 */
	private String type;
	/**
	 * Address of the native peer; 0 means no peer is attached. Every public call forwards this
	 * value as it is, and setNativeObject and finalize treat 0 as the marker that nothing needs
	 * destroying.
	 */
	private long mNativeObject = 0;
	/**
	 * Releases the native peer at the given address; setNativeObject and finalize call it only
	 * with a non-zero handle.
	 */
	private native void destroy(long mNativeObject);
	/**
	 * Receives notification batches: each callback gets the whole list of affected items at once,
	 * not one call per item.
	 */
	public interface EventListener {

		/**
		 * 消息更新
		 *
		 * @param data data
		 */
		void onMessageUpdate(List<NtfMessageUpdate> data);

		/**
		 * 新消息到达
		 *
		 * @param msgs 消息列表
		 */
		void onMessageArrive(List<Message> msgs);

		/**
		 * 发送消息进度
		 *
		 * @param msgs 发送进度列表
		 */
		void onMessageSend(List<SendMessageProgress> msgs);

		/**
		 * 消息删除
		 *
		 * @param data data
		 */
		void onMessageDelete(List<NtfMessageStatusUpdate> data);

		/**
		 * 消息撤回
		 *
		 * @param data data
		 */
		void onMessageRevoke(List<NtfMessageStatusUpdate> data);

		/**
		 * 消息已读状态更新
		 *
		 * @param data data
		 */
		void onMessageReadStatus(List<NtfMessageReadState> data);

		/**
		 * 通过会话删除消息
		 *
		 * @param data data
		 */
		void onMessageDeleteByConversation(List<NtfDeleteConversationMessage> data);

		/**
		 * 通过标签删除消息
		 * @param data data
		 */
		void onMessageDeleteByTag(List<TagInfo> data);

	}

	/**
	 * Creating the object does not attach a native peer; mNativeObject stays 0 until
	 * setNativeObject stores one.
	 */
	public MessageService(String identifier, String type) {
		this.identifier = identifier;
		this.type = type;
	}

	/**
	 * Attaches a new native peer, first destroying any previous non-zero one so that replacing the
	 * handle does not leave the old peer alive. Passing 0 destroys the current peer and leaves
	 * none attached.
	 */
	private void setNativeObject(long nativeObject) {
		if(0 != mNativeObject) destroy(mNativeObject);
		mNativeObject = nativeObject;
	}

	/**
	 * CopyOnWriteArrayList lets dispatch iterate over a snapshot. A listener can therefore add or
	 * remove listeners, itself included, during a callback without a
	 * ConcurrentModificationException. The change applies from the next notification.
	 */
	private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

	/**
	 * Duplicates are kept, so a listener added twice is notified twice for each batch.
	 */
	public void addEventListener(EventListener eventListener) {
		eventListeners.add(eventListener);
	}

	/**
	 * Removes only the first matching entry, so a listener added twice must be removed twice.
	 */
	public void removeEventListener(EventListener eventListener) {
		eventListeners.remove(eventListener);
	}

	/**
	 * The FetchType is reduced to its int value and passed as directionType. A null fetchType
	 * throws NullPointerException here, before the native call is made.
	 */
	public void listMessageByConversationCode(String conversationCode, Message cursor, int count, FetchType fetchType, Map<String, Object> context, DataCallback<MessageResult> callback) {
		listMessageByConversationCode(this.mNativeObject, conversationCode, cursor, count, fetchType.getValue(), context, callback);
	}

	/**
	 * Same paging arguments as listMessageByConversationCode, but takes a TagInfo in place of the
	 * conversation code.
	 */
	public void listMessageByTag(TagInfo tag, Message cursor, int count, FetchType fetchType, Map<String, Object> context, DataCallback<MessageResult> callback) {
		listMessageByTag(this.mNativeObject, tag, cursor, count, fetchType.getValue(), context, callback);
	}

	/**
	 * Has no cursor, count or fetch direction, and the callback receives a plain list rather than
	 * a MessageResult.
	 */
	public void listMessageByMessageCode(List<MsgLocate> msgLocates, Map<String, Object> context, DataCallback<List<Message>> callback) {
		listMessageByMessageCode(this.mNativeObject, msgLocates, context, callback);
	}

	/**
	 * Adds a MessageFilter to the conversation-code listing; the FetchType is converted the same
	 * way, through getValue.
	 */
	public void listMessageByFilter(String conversationCode, MessageFilter filter, Message cursor, int count, FetchType fetchType, Map<String, Object> context, DataCallback<MessageResult> callback) {
		listMessageByFilter(this.mNativeObject, conversationCode, filter, cursor, count, fetchType.getValue(), context, callback);
	}

	/**
	 * The FetchStrategy is mapped to an int by FetchStrategyConvert.convert, not by getValue as in
	 * the list methods, before it crosses to native code.
	 */
	public void listMessageReceiverBrief(String conversationCode, List<MsgCode> msgCodes, FetchStrategy fetchType, Map<String, Object> context, DataCallback<MessageReceiverBrief> callback) {
		listMessageReceiverBrief(this.mNativeObject, conversationCode, msgCodes, FetchStrategyConvert.convert(fetchType), context, callback);
	}

	/**
	 * Single-MsgCode counterpart of listMessageReceiverBrief; it converts the strategy the same
	 * way and delivers a MessageReceiverDetail.
	 */
	public void listMessageReceiverDetail(String conversationCode, MsgCode msgCode, FetchStrategy fetchType, Map<String, Object> context, DataCallback<MessageReceiverDetail> callback) {
		listMessageReceiverDetail(this.mNativeObject, conversationCode, msgCode, FetchStrategyConvert.convert(fetchType), context, callback);
	}

	/**
	 * Returns nothing, like every public method here; the resulting messages or an error arrive
	 * only through the callback.
	 */
	public void sendLocalMessages(List<SendMessageModel> sendMessageModels, Map<String, Object> context, DataCallback<List<Message>> callback) {
		sendLocalMessages(this.mNativeObject, sendMessageModels, context, callback);
	}

	public void sendMessages(List<SendMessageModel> sendMessageModels, Map<String, Object> context, DataCallback<List<Message>> callback) {
		sendMessages(this.mNativeObject, sendMessageModels, context, callback);
	}

	public void reSendMessage(List<Message> message, Map<String, Object> context, DataCallback<List<Message>> callback) {
		reSendMessage(this.mNativeObject, message, context, callback);
	}

	/**
	 * The callback map holds one Boolean per MsgCode, so each message in the batch reports its own
	 * outcome.
	 */
	public void deleteMessage(List<Message> message, Map<String, Object> context, DataCallback<Map<MsgCode, Boolean>> callback) {
		deleteMessage(this.mNativeObject, message, context, callback);
	}

	/**
	 * Results are keyed by conversation code, with one Boolean for each entry in ccodes.
	 */
	public void deleteMessageByConversationCodes(List<String> ccodes, Map<String, Object> context, DataCallback<Map<String, Boolean>> callback) {
		deleteMessageByConversationCodes(this.mNativeObject, ccodes, context, callback);
	}

	/**
	 * Results are keyed by the TagInfo objects themselves, so TagInfo equality decides map lookups
	 * on the returned map.
	 */
	public void deleteMessageByTags(List<TagInfo> tags, Map<String, Object> context, DataCallback<Map<TagInfo, Boolean>> callback) {
		deleteMessageByTags(this.mNativeObject, tags, context, callback);
	}

	/**
	 * Reports per-MsgCode outcomes in the same map shape as deleteMessage.
	 */
	public void revokeMessage(List<Message> message, Map<String, Object> context, DataCallback<Map<MsgCode, Boolean>> callback) {
		revokeMessage(this.mNativeObject, message, context, callback);
	}

	/**
	 * The callback gets a list of MessageUpdateData, the same element type that was passed in.
	 */
	public void updateMessage(List<MessageUpdateData> data, Map<String, Object> context, DataCallback<List<MessageUpdateData>> callback) {
		updateMessage(this.mNativeObject, data, context, callback);
	}

	public void searchMessage(SearchMessageRule rule, Map<String, Object> context, DataCallback<SearchMessageResult> callback) {
		searchMessage(this.mNativeObject, rule, context, callback);
	}

	/**
	 * Hands already-built Message objects to the native import call; the callback receives a list
	 * of messages back.
	 */
	public void DBMsgsImport(List<Message> msgs, Map<String, Object> context, DataCallback<List<Message>> callback) {
		DBMsgsImport(this.mNativeObject, msgs, context, callback);
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public String getType() {
		return type;
	}

	/**
	 * Runs on the JVM finalizer thread. After the superclass hook, it destroys the native peer and
	 * zeroes the handle, so a second run cannot destroy the same address again.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if(this.mNativeObject == 0) return;
		this.destroy(this.mNativeObject);
		this.mNativeObject = 0;
	}

	/**
	 * This and the other dispatch methods pass the same list instance to each listener in
	 * registration order, on the calling thread. An exception from one listener stops delivery to
	 * the listeners after it.
	 */
	private void onMessageUpdate(List<NtfMessageUpdate> data) {
		for (EventListener l : eventListeners) {
			l.onMessageUpdate(data);
		}
	}

	private void onMessageArrive(List<Message> msgs) {
		for (EventListener l : eventListeners) {
			l.onMessageArrive(msgs);
		}
	}

	private void onMessageSend(List<SendMessageProgress> msgs) {
		for (EventListener l : eventListeners) {
			l.onMessageSend(msgs);
		}
	}

	private void onMessageDelete(List<NtfMessageStatusUpdate> data) {
		for (EventListener l : eventListeners) {
			l.onMessageDelete(data);
		}
	}

	private void onMessageRevoke(List<NtfMessageStatusUpdate> data) {
		for (EventListener l : eventListeners) {
			l.onMessageRevoke(data);
		}
	}

	private void onMessageReadStatus(List<NtfMessageReadState> data) {
		for (EventListener l : eventListeners) {
			l.onMessageReadStatus(data);
		}
	}

	/**
	 * Same fan-out as the other dispatch methods, for removals grouped by conversation.
	 */
	private void onMessageDeleteByConversation(List<NtfDeleteConversationMessage> data) {
		for (EventListener l: eventListeners
			 ) {
			l.onMessageDeleteByConversation(data);
		}
	}

	/**
	 * Last dispatch method; each listener receives the TagInfo batch unchanged.
	 */
	private void onMessageDeleteByTag(List<TagInfo> data) {
		for (EventListener l: eventListeners
		) {
			l.onMessageDeleteByTag(data);
		}
	}

	/**
	 * Native entry points. Each takes the handle first, then the public method's arguments with
	 * option enums already reduced to ints.
	 */
	private native void listMessageByConversationCode(long mNativeObject, String conversationCode, Message cursor, int count, int directionType, Map<String, Object> context, DataCallback<MessageResult> callback);

	private native void listMessageByTag(long mNativeObject, TagInfo tag, Message cursor, int count, int directionType, Map<String, Object> context, DataCallback<MessageResult> callback);

	private native void listMessageByMessageCode(long mNativeObject, List<MsgLocate> msgLocates, Map<String, Object> context, DataCallback<List<Message>> callback);

	private native void listMessageByFilter(long mNativeObject, String conversationCode, MessageFilter filter, Message cursor, int count, int directionType, Map<String, Object> context, DataCallback<MessageResult> callback);

	private native void listMessageReceiverBrief(long mNativeObject, String conversationCode, List<MsgCode> msgCodes, int fetchStrategy, Map<String, Object> context, DataCallback<MessageReceiverBrief> callback);

	private native void listMessageReceiverDetail(long mNativeObject, String conversationCode, MsgCode msgCode, int fetchStrategy, Map<String, Object> context, DataCallback<MessageReceiverDetail> callback);

	private native void sendLocalMessages(long mNativeObject, List<SendMessageModel> sendMessageModels, Map<String, Object> context, DataCallback<List<Message>> callback);

	private native void sendMessages(long mNativeObject, List<SendMessageModel> sendMessageModels, Map<String, Object> context, DataCallback<List<Message>> callback);

	private native void reSendMessage(long mNativeObject, List<Message> message, Map<String, Object> context, DataCallback<List<Message>> callback);

	private native void deleteMessage(long mNativeObject, List<Message> message, Map<String, Object> context, DataCallback<Map<MsgCode, Boolean>> callback);

	private native void deleteMessageByConversationCodes(long mNativeObject, List<String> ccodes, Map<String, Object> context, DataCallback<Map<String, Boolean>> callback);

	private native void deleteMessageByTags(long mNativeObject, List<TagInfo> tags, Map<String, Object> context, DataCallback<Map<TagInfo, Boolean>> callback);

	private native void revokeMessage(long mNativeObject, List<Message> message, Map<String, Object> context, DataCallback<Map<MsgCode, Boolean>> callback);

	private native void updateMessage(long mNativeObject, List<MessageUpdateData> data, Map<String, Object> context, DataCallback<List<MessageUpdateData>> callback);

	private native void searchMessage(long mNativeObject, SearchMessageRule rule, Map<String, Object> context, DataCallback<SearchMessageResult> callback);

	private native void DBMsgsImport(long mNativeObject, List<Message> msgs, Map<String, Object> context, DataCallback<List<Message>> callback);
}
