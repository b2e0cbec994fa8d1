package com.alibaba.triver.kit.api.proxy;

/**
 * The host's encryption of strings that the mini-app kit stores; null when a string can't be
 * encrypted or decrypted.
 */
public interface ISecurityProxy {
    String decryptString(String str);

    String encryptString(String str);
}
