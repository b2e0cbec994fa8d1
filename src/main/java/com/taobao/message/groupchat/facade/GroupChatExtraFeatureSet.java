/*
 * Exported extension set whose extension names come at runtime from GlobalCustomFacade instead of
 * a fixed list. GroupChatFeatureSet includes this set's NAME among its own extensions, so these
 * are mounted as part of group chat.
 */
package com.taobao.message.groupchat.facade;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.chat.compat.GlobalCustomFacade;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.ComponentExtensionSet;

import java.util.Set;

@ExportExtension
public class GroupChatExtraFeatureSet extends ComponentExtensionSet<AbsComponentGroup> {

    public static final String NAME = "extension.message.chat.CCGroupExtSet";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public Set<String> registerExtensions() {

        // The set from the facade is returned as is.
        return GlobalCustomFacade.getInstance().getCCGroupChatExtensions();
    }

   @NonNull
   @Override
   public String getName() {
       return NAME;
   }
}
