/*
 * Handles two file-transfer actions. deleteFile hands every argument, including the callback,
 * straight to FileTransferCasProcesser.deleteFileViaCas. onClickFileTransferItem reports success
 * to its caller at once. Then, only for messages of type 107, it checks two per-user config
 * switches and either shows a toast, or asks for read-storage permission and, once granted, opens
 * FileTransferDetailActivity with the message's file metadata, user context, conversation, message
 * id and sender id.
 */
package com.taobao.message.xplugin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.wireless.seller.R;
import com.taobao.message.datasdk.ext.wx.config.ConfigUtils;
import com.taobao.message.datasdk.ext.wx.utils.IWxCallback;
import com.taobao.message.datasdk.ext.wx.utils.RequestPermissionUtil;
import com.taobao.message.datasdk.facade.message.newmsgbody.FileMsgBody;
import com.taobao.message.filetransfer.datasource.filetransferdetail.remote.FileTransferCasProcesser;
import com.taobao.message.filetransfer.filetransferdetail.FileTransferDetailActivity;
import com.taobao.message.filetransfer.message.interfacex.IXFileTransferKit;
import com.taobao.message.kit.callback.CallBack;
import com.taobao.message.kit.param.UserContext;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;


public class XFileTransferKitImpl implements IXFileTransferKit {

    private String TAG = "FileTransferKitProcesser";

    @Override
    public void deleteFile(String userNick, long fileId, long parentId, String fileName, long fileSize, String fileType, String crc64, final IWxCallback callback) {
        FileTransferCasProcesser.deleteFileViaCas(userNick, fileId, parentId, fileName, fileSize, fileType, crc64, callback);
    }

    @Override
    public void onClickFileTransferItem(final Message messageVo, final CallBack invokeCallback, final Activity mNow, final UserContext mUserContext, final String mConversation) {
        // Success is reported before any check, so the caller sees success even when the type does
        // not match or a toast is shown instead of opening the file.
        invokeCallback.onSuccess(null);

        if (messageVo.getMsgType() == 107) {

            // Exactly one switch on shows that plan's toast and returns. Both on or both off fall
            // through to opening the file; for example, plan1=true and plan2=true reaches the
            // permission request.
            if (ConfigUtils.enableFileMsgBackupPlan1(mUserContext.getLongNick()) && !ConfigUtils.enableFileMsgBackupPlan2(mUserContext.getLongNick())) {
                Toast.makeText(Env.getApplication(), R.string.ft_filemsg_backup_plan_1_text, Toast.LENGTH_LONG).show();
                return;
            } else if (!ConfigUtils.enableFileMsgBackupPlan1(mUserContext.getLongNick()) && ConfigUtils.enableFileMsgBackupPlan2(mUserContext.getLongNick())) {
                Toast.makeText(Env.getApplication(), R.string.ft_filemsg_backup_plan_2_text, Toast.LENGTH_LONG).show();
                return;
            } else {
                RequestPermissionUtil.requestReadSdCardPermission(mNow, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        Intent intent = new Intent(mNow, FileTransferDetailActivity.class);
                        // The file metadata is parsed from the message's original data on each
                        // tap, after permission is granted.
                        intent.putExtra("ACKEY_CONTENT_FILEMETA", new FileMsgBody(messageVo.getOriginalData()).getFileMeta());
                        intent.putExtra("user_context",mUserContext);
                        intent.putExtra("ACKEY_CONVERSATIONID",mConversation);
                        intent.putExtra("msgId", messageVo.getCode().getMessageId());
                        intent.putExtra("authorId", messageVo.getSender().getTargetId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // 9888 is the request code, so the detail screen's result comes back to
                        // mNow's onActivityResult with that code.
                        mNow.startActivityForResult(intent, 9888);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }

        }
    }

}
