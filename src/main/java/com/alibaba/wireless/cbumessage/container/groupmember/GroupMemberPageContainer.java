/*
 * Gives the base message page container the business name GroupMember, which is also a page key
 * registered in MessageSGUInit.
 */
package com.alibaba.wireless.cbumessage.container.groupmember;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

public class GroupMemberPageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "GroupMember";
    }


}
