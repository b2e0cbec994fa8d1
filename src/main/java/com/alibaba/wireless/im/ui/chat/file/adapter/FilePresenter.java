/*
 * Handles taps on file message bubbles. handleEvent accepts only bubble-click events whose data
 * holds a MessageVO with File content, and passes them to onContentClick. onContentClick ignores
 * messages that are uploading or have a nonzero status. Otherwise it marks the message read
 * remotely and hands it to the file-transfer kit, with a user context built from the current
 * account and the chat target. A true result means the event was consumed.
 */
package com.alibaba.wireless.im.ui.chat.file.adapter;

import com.alibaba.wireless.util.ToastUtil;
import com.taobao.message.account.AccountContainer;
import com.taobao.message.account.IAccount;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;
import com.taobao.message.chat.component.chat.ChatConstants;
import com.taobao.message.chat.component.messageflow.BizMessageViewModel;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.container.common.custom.protocol.OpenContext;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseReactPresenter;
import com.taobao.message.container.common.mvp.BaseState;
import com.taobao.message.filetransfer.message.File;
import com.taobao.message.filetransfer.message.FileTransferPluginKitFactoryMgr;
import com.taobao.message.filetransfer.message.interfacex.IXFileTransferKit;
import com.taobao.message.filetransfer.message.interfacex.IXFileTransferPluginKitFactory;
import com.taobao.message.kit.callback.CallBack;
import com.taobao.message.kit.param.UserContext;

public class FilePresenter extends BaseReactPresenter<BaseState> {

    /**
     * The model, open context and props are fixed at construction and supply the read marking, the
     * account identifier and the chat target for every tap.
     */
    private final BizMessageViewModel model;
    private OpenContext mOpenContext;
    private MessageFlowContract.Props props;

    public FilePresenter(MessageFlowContract.Props props, OpenContext openContext, BizMessageViewModel model) {
        this.props = props;
        this.mOpenContext = openContext;
        this.model = model;
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> bubbleEvent) {
        if (!("MPMMIEventBubbleClicked".equals(bubbleEvent.name))) {
            // Other events return false so that other handlers can take them.
            return false;
        }
        Object messageVOObj = bubbleEvent.data.get("MPMMLMessageVO");
        // The event must carry the position as an Integer, since it is unboxed before the message
        // type is checked.
        int position = (Integer) bubbleEvent.data.get("MPMMLMessagePosition");
        if (!(messageVOObj instanceof MessageVO)) {
            return false;
        }
        MessageVO messageVO = (MessageVO) messageVOObj;
        if (messageVO.content instanceof File) {
            return onContentClick(messageVO, position);

        }
        return false;
    }

    private boolean onContentClick(final MessageVO messageVO, int position) {

        // Uploading or failed messages are consumed without being opened; only the failed case
        // shows a toast.
        if (messageVO.uploadStatus == 1 || messageVO.status != 0) {
            if(messageVO.status != 0 ){
                ToastUtil.showToast("系统开小差了～请稍后再试");
            }

            return true;
        }
        // Read marking happens here because FileMessageView disables automatic marking.
        model.markReadRemote(messageVO);
        File fileMsg = (File) messageVO.content;
        IXFileTransferPluginKitFactory pluginFactory = FileTransferPluginKitFactoryMgr.getInstance().getPluginFactory();
        // With no factory the tap is not consumed, even though the message has already been marked
        // read.
        if (pluginFactory != null) {
            IXFileTransferKit fileTransferKit = pluginFactory.createFileTransferKit();
            IAccount account = AccountContainer.getInstance().getAccount(mOpenContext.getIdentifier());
            // The kit's outcome is ignored, since both callbacks are empty.
            fileTransferKit.onClickFileTransferItem(fileMsg.getMsg(), new CallBack() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFail(String s, String s1) {

                }
            }, mOpenContext.getContext(), new UserContext(account.getLongNick(), String.valueOf(account.getUserId()), mOpenContext.getIdentifier(), ChatConstants.getDataSourceType(mOpenContext.getParam())), props.getTarget().getTargetId());
            return true;
        }
        return false;
    }

    @Override
    public void start() {

    }
}
