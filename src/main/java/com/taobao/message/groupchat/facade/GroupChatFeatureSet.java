/*
 * Exported extension set for group chat that declares, in order, the extension names to mount for
 * a group conversation. One entry equals GroupChatExtraFeatureSet.NAME, which pulls in the
 * extensions that set takes from GlobalCustomFacade.
 */
package com.taobao.message.groupchat.facade;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.container.annotation.annotaion.ExportExtension;
import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.ComponentExtensionSet;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

@ExportExtension
public class GroupChatFeatureSet extends ComponentExtensionSet<AbsComponentGroup> {

    public static final String NAME = "extension.message.chat.CCGroupSet";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    @Override
    public void componentWillMount(@NonNull AbsComponentGroup context) {
        super.componentWillMount(context);
    }

    @Override
    public Set<String> registerExtensions() {
        // A LinkedHashSet keeps the order given here and drops repeated names; a fresh set is
        // built on each call, so changing the returned set does not affect later calls.
        Set<String> extensions = new LinkedHashSet<>(Arrays.asList(
                "extension.message.chat.CommonSet",
                "extension.message.chat.conversationTitle",
                "extension.message.chat.syncDowngradeRecoveryFeature",
                "extension.message.chat.onGoodsResult",
                "extension.message.chat.onShopResult",
                "extension.message.chat.groupAt",
                "extension.message.chat.groupTitle",
                "extension.message.chat.quote", //reply quote
                "extension.message.chat.cardLike",
                "extension.message.chat.LikeClickFeature",
                "extension.message.chat.VipTipsClickFeature",
                "extension.message.chat.quickFollow",
                "extension.message.chat.CCGroupExtSet",
                "extension.message.chat.forbiddenQueryMember",
                "extension.message.chat.readunread"
        ));
        return extensions;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
