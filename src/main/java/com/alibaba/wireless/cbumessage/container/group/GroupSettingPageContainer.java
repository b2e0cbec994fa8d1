/*
 * Container for the group settings page; its business logic is requested from the factory under
 * GroupSetting.
 */
package com.alibaba.wireless.cbumessage.container.group;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

/**
 * 群设置页面
 */
public class GroupSettingPageContainer  extends BaseMessagePageContainer {

    @Override
    public String getBizName() {
        return "GroupSetting";
    }

}
