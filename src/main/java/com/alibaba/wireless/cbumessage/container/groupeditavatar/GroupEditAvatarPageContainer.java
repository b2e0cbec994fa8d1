/*
 * Container for editing a group avatar; its business logic is requested from the factory under
 * GroupEditAvatar.
 */
package com.alibaba.wireless.cbumessage.container.groupeditavatar;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

/**
 * 群编辑头像业务
 */
public class GroupEditAvatarPageContainer extends BaseMessagePageContainer{

    @Override
    public String getBizName() {
        return "GroupEditAvatar";
    }
}
