/*
 * Adds order features to a chat page, registered under NAME. Once the component with id
 * "DefaultChatComponent" is observed, it keeps that component in chat and sets the message flow
 * background. Incoming notify events are then routed by name: "showSellerTopOrder" binds the
 * carried order into one lazily created TopCardView and pins it above the message flow, and
 * "sendOffer" passes the offer id and the split target nick to RequestService.sendOfferCard. The
 * top card is attached only after chat has been set, because showTopCardView checks chat for null.
 */
package com.alibaba.wireless.im.feature.order;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.im.feature.order.mtop.SendOfferResponse;
import com.alibaba.wireless.im.service.RequestService;
import com.alibaba.wireless.im.util.IMNameUtil;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.wangwang.mtop.SellerTopOrder;
import com.taobao.message.chat.api.component.chat.ChatContract;
import com.taobao.message.chat.component.chat.ChatBizFeature;
import com.taobao.message.chat.component.composeinput.ChatComponent;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.event.NotifyEvent;
import com.taobao.message.kit.util.MessageLog;

public class ChatShowOrderFeature extends ChatBizFeature {

  public static final String NAME = "extension.message.chat.showOrder";

  private static final String TAG = "ShowOrderFeature";

  @Override
  public void componentWillMount(final AbsComponentGroup componentGroup) {
    super.componentWillMount(componentGroup);
    // The success callback runs when the component with this id is observed; errors are only
    // logged under TAG.
    mDisposables.add(observeComponentById("DefaultChatComponent", ChatContract.IChat.class).subscribe(comp -> {
      chat = (ChatComponent) comp;
      ((ChatComponent) comp).getMessageFlowInterface().setBackground("", 0xfff5f5f5);
      String url = mParam.getString("prev_url");
      // Only a "prev_url" that contains "orderId" is parsed, and its query string is copied into a
      // fresh Intent by NTool.parseUrlParam.
      if (url != null && url.contains("orderId")) {
        Intent intent = new Intent();
        NTool.parseUrlParam(Uri.parse(url).getQuery(), intent);
      }
    }, e -> MessageLog.e(TAG, e.toString())));

  }

  private ChatComponent chat;

  @Override
  public void onReceive(NotifyEvent event) {
    // Events with any other name are ignored, and both branches also skip events whose data is
    // null.
    if (event.name.equals("showSellerTopOrder")) {
      if (event.data != null) {
        // A missing key yields null, which bindData handles by hiding the card; a value of another
        // type throws ClassCastException here.
        SellerTopOrder sellerTopOrder = (SellerTopOrder) event.data.get("sellerTopOrder");
        showTopCardView(sellerTopOrder);
      }
    } else if (event.name.equals("sendOffer")) {
      if (event.data != null) {
        String offerId = (String) event.data.get("offerId");
        showOfferCard(offerId);
      }
    }
  }

  /**
   * One instance is reused across events, so later events rebind the same view instead of building
   * new cards.
   */
  TopCardView topCardView;

  private void showTopCardView(SellerTopOrder sellerTopOrder) {
    if (topCardView == null) {
      topCardView = new TopCardView(mContext);
    }
    topCardView.bindData(sellerTopOrder);
    // If chat has not been observed yet, the data is bound but the view is not attached anywhere.
    if (chat != null) {
      chat.getMessageFlowInterface().addTopMaskView(topCardView);
    }
  }

  private void showOfferCard(String offerId) {
    // IMNameUtil splits the target nick into a short name and a prefix, which are passed as
    // separate arguments.
    RequestService.sendOfferCard(offerId, IMNameUtil.getShortName(mTargetNick),
        IMNameUtil.getPrefix(mTargetNick), new NetDataListener() {

          @Override
          public void onDataArrive(NetResult netResult) {
            SendOfferResponse response = (SendOfferResponse) netResult.getData();
            if (response != null && response.getData() != null && response.getData().isShow()) {
            }
          }

          @Override
          public void onProgress(String s, int i, int i1) {

          }
        });
  }

  @Override
  public String getName() {
    return NAME;
  }
}
