// Stand-in for the security guard SDK: encryption of data with a key of its key store (see
// SecurityGuardManager for where the stand-in takes the secrets from).
package com.alibaba.wireless.security.open.staticdataencrypt;

import com.alibaba.wireless.security.open.SecException;

public interface IStaticDataEncryptComponent {
    String staticSafeEncrypt(int mode, String key, String data, String authCode) throws SecException;

    String staticSafeDecrypt(int mode, String key, String data, String authCode) throws SecException;
}
