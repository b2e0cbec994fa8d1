/*
 * Container for the create-group page; its business logic is requested from the factory under
 * CreateGroup.
 */
package com.alibaba.wireless.cbumessage.container.group;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

/**
 * 创建群页面
 *
 */
public class CreateGroupPageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "CreateGroup";
    }
}
