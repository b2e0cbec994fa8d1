// Stand-in for the security guard SDK's device-token component (see SecurityGuardManager).
package com.alibaba.wireless.security.open.umid;

import com.alibaba.wireless.security.open.SecException;

public interface IUMIDComponent {
    void initUMIDSync(int env) throws SecException;

    String getSecurityToken(int env) throws SecException;
}
