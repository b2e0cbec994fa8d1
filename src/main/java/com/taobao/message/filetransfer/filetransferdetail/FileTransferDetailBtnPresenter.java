/*
 * Drives the file detail page's action bar from taps and from download status updates. The
 * constructor installs one click listener, which maps a view id to download, pause or edit, and
 * shows status 2. mDownloadingSet and mProgress are shared by the tap handlers and by
 * updateBtnVisibilityStatus. The page's presenter calls updateBtnVisibilityStatus with broadcast
 * statuses; status 3 or 6 takes the file out of the set, and a progress below 0 keeps the last
 * known percent.
 */
package com.taobao.message.filetransfer.filetransferdetail;

import android.content.Intent;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.filetransfer.Injection;
import com.taobao.message.filetransfer.base.domain.model.request.RequestDownloadFile;
import com.taobao.message.filetransfer.base.domain.usecase.UseCaseHandler;
import com.taobao.message.filetransfer.base.domain.usecase.filetransferdetail.DownloadFile;
import com.taobao.message.kit.param.UserContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The action bar of the file detail page. It starts in "can download" (2); download starts the
 * DownloadFile use case, whose answers come back as status broadcasts to the page's presenter;
 * pause and resume switch between paused (5) and downloading (4); edit opens the file's editor
 * page (FileTransferDetailEditActivity, as the chat's file card does).
 */
public class FileTransferDetailBtnPresenter implements FileTransferDetailContract.IFileTransferBtnPresenter {

    private final FileTransferDetailContract.View mView;
    private final FileTransferMsg mFileTransferMsg;
    private final UserContext mUserContext;
    /**
     * Holds only this page's file unqId, and holds it while a download started here has not ended.
     */
    private final Set<String> mDownloadingSet = new HashSet<>();
    private int mProgress = 0;

    public FileTransferDetailBtnPresenter(FileTransferDetailContract.View view, FileTransferMsg fileTransferMsg, UserContext userContext) {
        mView = view;
        mFileTransferMsg = fileTransferMsg;
        mUserContext = userContext;
        mView.setBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick(v.getId());
            }
        });
        // Progress -1 leaves mProgress at 0, so the bar first shows 0 bytes of the file's size.
        updateBtnVisibilityStatus(2, -1);
    }

    private void onBtnClick(int id) {
        if (id == R.id.aliwx_download_rela || id == R.id.aliwx_download_file || id == R.id.aliwx_resume
                || id == R.id.aliwx_hint_paused || id == R.id.aliwx_progress2) {
            download();
        } else if (id == R.id.aliwx_pause || id == R.id.aliwx_hint_downloading || id == R.id.aliwx_progress) {
            // Leaving the set lets the next resume tap pass download's guard and start the use
            // case again.
            mDownloadingSet.remove(mFileTransferMsg.getUnqId());
            updateBtnVisibilityStatus(5, mProgress);
        } else if (id == R.id.aliwx_edit_file || id == R.id.aliwx_other_edit_file) {
            Intent intent = new Intent(mView.getFragment().getActivity(), FileTransferDetailEditActivity.class);
            intent.putExtra("fileId", mFileTransferMsg.getNodeId());
            intent.putExtra("fileName", mFileTransferMsg.getNodeName());
            mView.getFragment().startActivity(intent);
        }
    }

    /**
     * One download per file at a time: a second tap while it runs does nothing.
     */
    private void download() {
        // Set.add returns false when the unqId is already present, so a second tap during a
        // download returns here.
        if (!mDownloadingSet.add(mFileTransferMsg.getUnqId())) {
            return;
        }
        updateBtnVisibilityStatus(4, mProgress);
        DownloadFile.RequestValues requestValues = new DownloadFile.RequestValues(
                new RequestDownloadFile(mUserContext, mFileTransferMsg, false));
        // The static callback answers only by broadcast; the bar changes when the presenter passes
        // the broadcast status back into updateBtnVisibilityStatus.
        UseCaseHandler.getInstance().execute(Injection.provideDownloadFile(), requestValues, 1, new DownloadFileStaticCallback());
    }

    @Override
    public Set<String> getDownloadingSet() {
        return mDownloadingSet;
    }

    @Override
    public FileTransferMsg getFileTransferMsg() {
        return mFileTransferMsg;
    }

    @Override
    public void updateBtnVisibilityStatus(int status, int progress) {
        if (status == 3 || status == 6) {
            mDownloadingSet.remove(mFileTransferMsg.getUnqId());
        }
        if (progress >= 0) {
            mProgress = progress;
        }
        long total = mFileTransferMsg.getNodeSize();
        // The multiplication is done in long before the division; for example, a 2,000,000-byte
        // file at 40 percent gives 2,000,000 * 40 / 100 = 800,000 bytes.
        mView.updateBtnVisibilityStatus(status, total * mProgress / 100, total);
    }
}
