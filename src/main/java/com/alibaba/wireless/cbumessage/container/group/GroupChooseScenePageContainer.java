/*
 * Container for choosing a group scene; its business logic is requested from the factory under
 * GroupChooseScene.
 */
package com.alibaba.wireless.cbumessage.container.group;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

/**
 * 群类场景选择页面
 */
public class GroupChooseScenePageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "GroupChooseScene";
    }
}
