// Stand-in for the security guard SDK: its LiteVM (a native byte-code machine), which the
// stand-in SDK does not provide.
package com.alibaba.wireless.security.open.litevm;

public interface ILiteVMComponent {
    LiteVMInstance createLiteVMInstance(String authCode, String bizId, byte[] byteCode, Object extra) throws Exception;

    byte[] callLiteVMByteMethod(LiteVMInstance instance, int methodIndex, LiteVMParameterWrapper[] params) throws Exception;

    void destroyLiteVMInstance(LiteVMInstance instance) throws Exception;
}
