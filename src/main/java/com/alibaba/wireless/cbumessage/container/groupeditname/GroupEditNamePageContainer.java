/*
 * Gives the base message page container the business name GroupEditName, which is also a page key
 * registered in MessageSGUInit.
 */
package com.alibaba.wireless.cbumessage.container.groupeditname;

import com.alibaba.wireless.cbumessage.container.BaseMessagePageContainer;

public class GroupEditNamePageContainer extends BaseMessagePageContainer {
    @Override
    public String getBizName() {
        return "GroupEditName";
    }


}
