package com.taobao.message.filetransfer.filetransferdetail;

import android.content.Intent;
import android.view.View.OnClickListener;

import androidx.fragment.app.Fragment;

import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.kit.param.UserContext;

import java.util.Set;

/**
 * The parts of the file detail page: the presenter that loads and acts on the transferred file.
 */
public interface FileTransferDetailContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showNoNetWork();

        void showNotOnLine();

        void loadPreview(String url);

        void setBtnOnClickListener(OnClickListener onClickListener);

        /**
         * Shows the action bar of a download status (2 can download, 3 downloaded, 4 downloading,
         * 5 paused, 6 failed) with the sizes in bytes.
         */
        void updateBtnVisibilityStatus(int status, long currentSize, long totalSize);

        UserContext getUserContext();

        Fragment getFragment();
    }

    interface Presenter {
        void getFileTransferDetail();

        String getAccount();

        FileTransferMsg getFileTransferMsg();

        void start();

        void stop();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void result(int requestCode, int resultCode);

        void onDestroy();
    }

    /**
     * The action bar of the page: download, pause, resume, open, edit.
     */
    interface IFileTransferBtnPresenter {
        /**
         * unqIds of the files whose download this page started and has not seen end.
         */
        Set<String> getDownloadingSet();

        FileTransferMsg getFileTransferMsg();

        /**
         * @param progress percent of the download, -1 when unknown
         */
        void updateBtnVisibilityStatus(int status, int progress);
    }
}
