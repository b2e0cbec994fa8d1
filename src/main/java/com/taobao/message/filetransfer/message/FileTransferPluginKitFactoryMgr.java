/*
 * Process-wide holder of one plugin factory, made when the class loads. Each createFileTransferKit
 * call makes a new XFileTransferKitImpl, so a caller that needs the same plugin object again must
 * keep the one it got.
 */
package com.taobao.message.filetransfer.message;

import com.taobao.message.filetransfer.message.interfacex.IXFileTransferKit;
import com.taobao.message.filetransfer.message.interfacex.IXFileTransferPluginKitFactory;
import com.taobao.message.xplugin.XFileTransferKitImpl;

/**
 * Holds the file-transfer plugin factory. Its factory makes the app's plugin, XFileTransferKitImpl
 * (nothing in the app registers another).
 */
public class FileTransferPluginKitFactoryMgr {

    private static final FileTransferPluginKitFactoryMgr INSTANCE = new FileTransferPluginKitFactoryMgr();

    private final IXFileTransferPluginKitFactory pluginFactory = new IXFileTransferPluginKitFactory() {
        @Override
        public IXFileTransferKit createFileTransferKit() {
            return new XFileTransferKitImpl();
        }
    };

    public static FileTransferPluginKitFactoryMgr getInstance() {
        return INSTANCE;
    }

    public IXFileTransferPluginKitFactory getPluginFactory() {
        return pluginFactory;
    }
}
