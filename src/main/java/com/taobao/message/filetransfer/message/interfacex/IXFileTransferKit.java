/*
 * Contract of the plugin the factory makes: deleting a transferred file by its store ids, size,
 * type and crc64, and handling a tap on a file message with the current activity, account and
 * conversation.
 */
package com.taobao.message.filetransfer.message.interfacex;

import android.app.Activity;

import com.taobao.message.datasdk.ext.wx.utils.IWxCallback;
import com.taobao.message.kit.callback.CallBack;
import com.taobao.message.kit.param.UserContext;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * The file-transfer plugin: deletes a transferred file and opens a tapped file message.
 */
public interface IXFileTransferKit {

    void deleteFile(String userNick, long fileId, long parentId, String fileName, long fileSize, String fileType, String crc64, IWxCallback callback);

    void onClickFileTransferItem(Message messageVo, CallBack invokeCallback, Activity mNow, UserContext mUserContext, String mConversation);
}
