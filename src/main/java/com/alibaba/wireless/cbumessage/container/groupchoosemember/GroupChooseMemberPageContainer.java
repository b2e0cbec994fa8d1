/*
 * Container for choosing group members; its business logic is requested from the factory under
 * GroupChooseMember.
 */
package com.alibaba.wireless.cbumessage.container.groupchoosemember;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

public class GroupChooseMemberPageContainer extends BaseMessagePageContainer {

    @Override
    public String getBizName() {
        return "GroupChooseMember";
    }

}
