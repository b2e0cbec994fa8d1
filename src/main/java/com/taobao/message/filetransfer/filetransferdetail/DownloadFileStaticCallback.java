package com.taobao.message.filetransfer.filetransferdetail;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.filetransfer.base.domain.usecase.UseCase;
import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.DownloadFile;
import com.taobao.message.kit.util.Env;

/**
 * Tells the file pages how a download goes: each answer becomes an
 * "action_update_ft_download_status" local broadcast with the file's unqId ("ft_unqid"), the
 * percent ("ft_progress") and the status ("ft_download_status": 3 downloaded, 4 downloading,
 * 5 paused, 6 failed). Being static, it holds no page.
 */
public class DownloadFileStaticCallback implements UseCase.UseCaseCallback<DownloadFile.ResponseValue> {

    @Override
    public void onSuccess(DownloadFile.ResponseValue response) {
        send(response.getFileTransferMsg(), 100, 3);
    }

    @Override
    public void onError(DownloadFile.ResponseValue response) {
        send(response.getFileTransferMsg(), -1, 6);
    }

    @Override
    public void onProgress(DownloadFile.ResponseValue response) {
        send(response.getFileTransferMsg(), response.getProgress(), 4);
    }

    @Override
    public void onWaiting(DownloadFile.ResponseValue response) {
    }

    @Override
    public void onCancel(DownloadFile.ResponseValue response) {
    }

    @Override
    public void onPaused(DownloadFile.ResponseValue response) {
        send(response.getFileTransferMsg(), response.getProgress(), 5);
    }

    private static void send(FileTransferMsg msg, int progress, int status) {
        Intent intent = new Intent("action_update_ft_download_status");
        intent.putExtra("ft_unqid", msg.getUnqId());
        intent.putExtra("ft_progress", progress);
        intent.putExtra("ft_download_status", status);
        LocalBroadcastManager.getInstance(Env.getApplication()).sendBroadcast(intent);
    }
}
