package com.alibaba.wireless.user;

import com.alibaba.wireless.core.ServiceManager;

/**
 * The member service of the registry.
 */
public class AliMemberHelper {

    public static AliMemberService getService() {
        return ServiceManager.get(AliMemberService.class);
    }
}
