/*
 * Registration fragment that keeps the inherited protocol model but replaces its title and items
 * with those from CommonUtil, so the agreement shown at sign-up comes from the app's own text.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import com.ali.user.mobile.register.ProtocolModel;
import com.ali.user.mobile.register.ui.AliUserMobileRegisterFragment;
import com.alibaba.wireless.utils.CommonUtil;

import java.util.Map;

public class B2BAliUserMobileRegisterFragment extends AliUserMobileRegisterFragment {
    @Override
    protected ProtocolModel getProtocolModel() {
        ProtocolModel protocolModel = super.getProtocolModel();
        String newTitle = CommonUtil.getTitleNew();
        Map<String, String> newProtocolItem = CommonUtil.getProtocolItems();
        protocolModel.protocolTitle = newTitle;
        protocolModel.protocolItems = newProtocolItem;
        return protocolModel;
    }
}
