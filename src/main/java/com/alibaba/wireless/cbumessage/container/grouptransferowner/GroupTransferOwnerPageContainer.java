/*
 * Gives the base message page container the business name GroupTransferOwner, which is also a page
 * key registered in MessageSGUInit.
 */
package com.alibaba.wireless.cbumessage.container.grouptransferowner;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

public class GroupTransferOwnerPageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "GroupTransferOwner";
    }


}
