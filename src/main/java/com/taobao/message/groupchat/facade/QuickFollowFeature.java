/*
 * Adds two behaviours to a chat page. On mount it waits for the message flow component and watches
 * its list: a single inserted text message of bizType "1" whose text contains
 * "cpkf_disp_elkf_pmsg_id" gets the add-replace status and an item-change notice. On the
 * quick-follow click event it resends the clicked message's text to the conversation named by the
 * "conversation_code" page parameter through the data SDK message service, logging success and
 * reporting failures from a background task.
 */
package com.taobao.message.groupchat.facade;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.messageflow.MessageFlowComponent;
import com.taobao.message.chat.component.messageflow.data.MessageFlowDataModel;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.text.Text;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.message.SendMessageBuilder;
import com.taobao.message.datasdk.facade.message.param.TextParam;
import com.taobao.message.kit.constant.Constant;
import com.taobao.message.kit.model.exception.MsgErrorCode;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.Coordinator;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.message.uikit.util.ObservableList;
import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ExportExtension
public class QuickFollowFeature extends ChatBizFeature {

    private static final String TAG = "QuickFollowFeature";
    public static final String NAME = "extension.message.chat.quickFollow";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup component) {
        super.componentWillMount(component);
        // The callback is attached once the component with this id is emitted; the subscription
        // sits in mDisposables, and an error from the lookup is only logged.
        mDisposables.add(observeComponentById("DefaultMessageFlowComponent",
            MessageFlowComponent.class).subscribe(new Consumer<MessageFlowComponent>() {
            @Override
            public void accept(MessageFlowComponent messageFlowComponent) throws Exception {
                // Only onItemRangeInserted has a body; changes, moves and removals are ignored.
                messageFlowComponent.addOnListChangedCallback(
                    new ObservableList.OnListChangedCallback<ObservableList<MessageFlowDataModel>>() {
                        @Override
                        public void onChanged(ObservableList<MessageFlowDataModel> sender) {

                        }

                        @Override
                        public void onItemRangeChanged(ObservableList<MessageFlowDataModel> sender,
                                                       int positionStart,
                                                       int itemCount) {

                        }

                        @Override
                        public void onItemRangeInserted(ObservableList<MessageFlowDataModel> sender, int positionStart,
                                                        int itemCount) {
                            // Only single-item insertions are inspected, such as one newly arrived
                            // message; an insert of 20 items at once is skipped entirely.
                            if (itemCount == 1) {
                                MessageFlowDataModel model = sender.get(positionStart);
                                if (model instanceof MessageVO) {
                                    if ("1".equals(model.bizType) && ((MessageVO)model).content instanceof Text) {
                                        if(((Text)((MessageVO)model).content).text.contains("cpkf_disp_elkf_pmsg_id")) {
                                            // The model's status is changed in place, then a
                                            // change at positionStart is reported through the
                                            // runtime context's data change notifier.
                                            model.status = Constant.MESSAGE_STATUS_ADD_REPLACE;
                                            mComponent.getRuntimeContext().getDataChangeNotifier().notifyItemChange(null, positionStart, 0);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList<MessageFlowDataModel> sender, int fromPosition,
                                                     int toPosition,
                                                     int itemCount) {

                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList<MessageFlowDataModel> sender,
                                                       int positionStart,
                                                       int itemCount) {

                        }
                    });

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MessageLog.e(TAG, throwable.toString());
            }
        }));
    }

    @Override
    public boolean handleEvent(final BubbleEvent<?> event) {
        // Other events pass straight through; the click event is handled first and still handed to
        // super, whose result is returned.
        if("event.message.msgflow.quickFollowClick".equals(event.name)) {
            // The event object is taken to be the clicked MessageVO.
            quickFollow((MessageVO)event.object);
        }
        return super.handleEvent(event);
    }
    private void quickFollow(final MessageVO messageVO) {
        // The target conversation comes from the runtime parameters, not from the clicked message;
        // without it nothing is sent.
        String conversationCode = mComponent.getRuntimeContext().getParam().getString("conversation_code");
        String text = null;
        // A null or non-text message leaves text null, so the send below is skipped.
        if(null != messageVO && messageVO.content instanceof Text) {
            text = ((Text) messageVO.content).text;
        }
        IDataSDKServiceFacade serviceFacade = MsgSdkAPI.getInstance().getDataService(mComponent.getRuntimeContext().getIdentifier(), ChatConstants.getDataSourceType(mComponent.getRuntimeContext().getParam()));
        // Without a data service or message service for this identifier and data source type, the
        // click does nothing.
        if (null == serviceFacade || null == serviceFacade.getMessageService()) {
            return;
        }
        if(!TextUtils.isEmpty(text) && !TextUtils.isEmpty(conversationCode)) {
            // Builds one text message carrying the same text to the conversation code and sends it
            // as a one-element list; onData is ignored and onComplete only logs.
            SendMessageModel model = SendMessageBuilder.createSendTextMessage(new TextParam(text), conversationCode);
            serviceFacade.getMessageService().sendMessages(Collections.singletonList(model), null, new DataCallback<List<Message>>() {
                @Override
                public void onData(List<Message> data) {

                }

                @Override
                public void onComplete() {
                    MessageLog.d(TAG, "send quick follow success");
                }

                @Override
                public void onError(String errorCode, String error, Object data) {
                    // Logging and error reporting run on a background task, off the callback's
                    // thread.
                    Coordinator.doBackGroundTask(new BaseRunnable() {
                        @Override
                        public void execute() {
                            MessageLog.e(">>>>>>>>sendMsg>>>>>" + BaseRunnable.class.getSimpleName(), errorCode + error);
                            Map<String, String> t = new HashMap<>();
                            // Code and message are joined without a separator: code "E1" with
                            // error "fail" gives "E1fail"; the sent model list is attached as
                            // JSON.
                            t.put("err", errorCode + error);
                            t.put("message", JSON.toJSONString(Collections.singletonList(model)));
                            MessageLog.reportRTError(MsgErrorCode.MSG_ERROR_FEED_BACK_ERR, null, t, "bc");
                        }
                    });
                }
            });
        }
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
