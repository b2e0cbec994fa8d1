/*
 * Registers the group chat component extensions with the shared ComponentExtensionManager.
 * register() builds one new instance of each of eleven feature classes and adds them in the listed
 * order. preload() is empty, so only register() has any effect.
 */
package com.taobao.message.chat.precompile;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.common.component.support.ComponentExtensionManager;

/**
 * register ComponentExtension
 */
public class MessageGroupChatExportCRegister {
  static {
    Dog.watch(232, "com.taobao.android:message_groupchat");
  }

  /**
   * Has an empty body, so calling it has no effect on the extension manager.
   */
  public static void preload() {
  }

  /**
   * Each call constructs fresh feature objects and adds them through the singleton returned by
   * ComponentExtensionManager.instance().
   */
  public static void register() {

    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.groupbroad.VipTipsClickFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.compat.EnterShopTitleFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.compat.ForbiddenQueryGroupMemberFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.groupat.GroupAtFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.interactive.LikeClickFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.interactive.CardLikeFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.interactive.GoodsLikedAniimFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.facade.GroupChatFeatureSet());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.facade.GroupTitleFeature());
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.facade.QuickFollowFeature());

    // Added last, after the ten facade, interactive, compat, groupat and groupbroad features
    // above.
    ComponentExtensionManager.instance().addExtension(new com.taobao.message.groupchat.facade.GroupChatExtraFeatureSet());
  }
}
