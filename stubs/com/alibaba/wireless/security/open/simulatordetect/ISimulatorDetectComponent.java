// Stand-in for the security guard SDK's emulator detector (see SecurityGuardManager).
package com.alibaba.wireless.security.open.simulatordetect;

import com.alibaba.wireless.security.open.SecException;

public interface ISimulatorDetectComponent {
    boolean isSimulator() throws SecException;
}
