/*
 * Gives the base message page container the business name GroupRemoveMember, which is also a page
 * key registered in MessageSGUInit.
 */
package com.alibaba.wireless.cbumessage.container.groupremovemember;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

public class GroupRemoveMemberPageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "GroupRemoveMember";
    }


}
