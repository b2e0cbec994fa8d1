/*
 * Chat extension that checks outgoing text with a content-check service before it is sent. On
 * mount it reads an A/B flag and builds a message sender for the current conversation. Once the
 * chat component with the given id appears, it keeps that component and its input and picks a
 * seller or buyer strategy for the current user. When the flag is on, a send event is held back
 * and the input text is checked. On success the strategy handles the event with the returned tags;
 * on failure the event goes to the chat component unchanged. Both paths report the check.
 */
package com.alibaba.wireless.im.ui.improve;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.init.abtest.KeepLiveABTestManager;
import com.alibaba.wireless.im.ui.improve.strategy.BuyerImproveStrategy;
import com.alibaba.wireless.im.ui.improve.strategy.IImproveStrategy;
import com.alibaba.wireless.im.ui.improve.strategy.SellerImproveStrategy;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.kit.util.MessageLog;

import java.util.HashMap;
import java.util.Map;

@ExportExtension
public class ImproveChatEnvFeature extends ChatBizFeature {
  static {
    Dog.watch(135, "com.alibaba.wireless:divine_ww");
  }

  private static final String TAG = ImproveChatEnvFeature.class.getSimpleName();
  public final static String NAME = "extension.message.chat.improveChatEnv";
  private IImproveStrategy mImproveStrategy;
  private ImproveChatService mImproveChatService;
  /**
   * Read once at mount; when false, send events go straight to the base handling.
   */
  private boolean isOpenAbuse;
  private MessageSender mMessageSender;
  private InputContract.IInput mInputComponent;
  private ChatComponent mChatComponent;

  @Override
  public void componentWillMount(@NonNull AbsComponentGroup groupProps) {
    super.componentWillMount(groupProps);
    isOpenAbuse = KeepLiveABTestManager.getInstance().isOpenAbuse();
    mMessageSender = new MessageSender(mBizType, mConversation.getConversationCode(), mIdentity, mDataSource);
    mImproveChatService = ImproveChatServiceByMNN.getInstance();
    // The chat component, input and strategy are set only when this subscription emits; until then
    // those fields stay null.
    mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class)
        .subscribe(chat -> {
          mChatComponent = (ChatComponent) chat;
          mInputComponent=chat.getInputInterface();
          // Seller or buyer is decided once, when the chat component arrives, from the current
          // user id.
          mImproveStrategy = SharePreferenceHelper.isSeller(AliMemberHelper.getService().getUserId()) ?
              new SellerImproveStrategy(mComponent, mChatComponent, mInputComponent, mMessageSender, mImproveChatService) :
              new BuyerImproveStrategy(mComponent, mChatComponent, mInputComponent, mMessageSender, mImproveChatService);
        }, e -> {
          MessageLog.e(TAG, e.toString());
        }));
  }


  @Override
  public boolean handleEvent(BubbleEvent<?> bubbleEvent) {
    // Only send events are intercepted. Returning true stops default processing, so whether the
    // send goes ahead is left to the callback.
    if (isOpenAbuse && equalsEvent(bubbleEvent, "send")) {
      // The text is captured before the async check, so both callbacks work on what was typed at
      // send time.
      final String originContext = mInputComponent.getInputText().toString();
      mImproveChatService.check(originContext, new ImproveChatService.Callback() {
        @Override
        public void onSuccess(Map<String, Object> tags) {
          mImproveStrategy.handlerAbuse(bubbleEvent, originContext, tags);
          utReport(originContext, tags);
        }

        @Override
        public void onFailed() {
          // On failure the original event is replayed on the chat component, so the send still
          // proceeds without a check.
          mChatComponent.handleEvent(bubbleEvent);
          utReport(originContext, null);
          if (Global.isDebug()) {
            ToastUtil.showToast("辱骂模型跑失败了");
          }
        }
      });
      return true;
    }
    return super.handleEvent(bubbleEvent);
  }

  /**
   * Sends one custom event per check. tags is null on the failure path, and the seller flag is
   * reported as "1" or "0".
   */
  private void utReport(String originContext, Map<String, Object> tags) {
    Map<String, String> reportParams = new HashMap<>();
    String cbuResult = JSON.toJSONString(tags);
    reportParams.put("cbuViolateInfo", cbuResult);
    reportParams.put("originContext", originContext);
    reportParams.put("senderUserId", mIAccount.getUserId() + "");
    reportParams.put("receiverUserId", mTarget.getTargetId());
    reportParams.put("isSellerHit", SharePreferenceHelper.isSeller(AliMemberHelper.getService().getUserId()) ? "1" : "0");
    UTLog.customEvent("checkChatContent", reportParams);
  }


  @NonNull
  @Override
  public String getName() {
    return NAME;
  }
}
