/*
 * Supplies the chat extension set exported under NAME. For seller builds it replaces the inherited
 * list of extension names with a fixed list of twelve; other builds fall back to the parent
 * BCFeatureSet's list.
 */
package com.alibaba.wireless.im.init;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.uibiz.chat.BCFeatureSet;
import com.taobao.message.uibiz.chat.OldBCAdapterCompatFeautre;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

@ExportExtension
public class ChatFeatureSet extends BCFeatureSet {

  public static final String NAME = "extension.message.chat.BCSet";

  static {
    Dog.watch(135, "com.alibaba.wireless:divine_ww");
  }

  @NonNull
  @Override
  public String getName() {
    return NAME;
  }
  @Override
  public Set<String> registerExtensions() {
    // The seller check runs on every call, so the result follows the build type. LinkedHashSet
    // keeps the listed order and drops any repeated name. A fresh set is built each time, so
    // callers may modify it.
    if (AppUtil.isSeller()) {
      Set<String> set = new LinkedHashSet<>(
          Arrays.asList("extension.message.chat.CommonSet", "extension.message.chat.BCExtSet",
              "extension.message.chat.bcEvent",
              "extension.message.chat.DisturbMessageNotice", "extension.message.chat.association",
              "extension.message.chat.goodsSend", "extension.message.chat.securityAction",
              "extension.message.chat.inputStatus", "extension.message.chat.msgRead",
              OldBCAdapterCompatFeautre.NAME, "extension.message.chat.loginCallback",
              "extension.message.chat.quote"
          ));
      return set;
    } else {
      return super.registerExtensions();
    }
  }
}
