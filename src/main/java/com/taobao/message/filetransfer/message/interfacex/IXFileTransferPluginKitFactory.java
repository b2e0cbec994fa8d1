package com.taobao.message.filetransfer.message.interfacex;

/**
 * Makes the file-transfer plugin the chat's file messages hand their taps to.
 */
public interface IXFileTransferPluginKitFactory {

    IXFileTransferKit createFileTransferKit();
}
