package com.taobao.message.filetransfer.filetransferdetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.taobao.message.datasdk.ext.wx.mimsc.FileTransferMsg;
import com.taobao.message.filetransfer.Injection;
import com.taobao.message.filetransfer.base.domain.usecase.UseCaseHandler;
import com.taobao.message.kit.param.UserContext;

/**
 * The file message's detail page, as the file-transfer plugin opens it: the extras "user_context"
 * (the account), "ACKEY_CONTENT_FILEMETA" (the file meta as JSON text), "ACKEY_CONVERSATIONID" and
 * "msgId". It hosts FileTransferDetailFragment with its presenter. Without an account or a file
 * meta it closes.
 */
public class FileTransferDetailActivity extends FragmentActivity {

    private FileTransferDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserContext userContext = getIntent().getParcelableExtra("user_context");
        String fileMeta = getIntent().getStringExtra("ACKEY_CONTENT_FILEMETA");
        if (userContext == null || fileMeta == null) {
            finish();
            return;
        }
        FileTransferMsg fileTransferMsg = new FileTransferMsg(fileMeta, userContext.getLongNick(), getIntent().getStringExtra("msgId"));

        // After a recreation the fragment manager has brought the fragment back; it gets the new
        // presenter before its view is made.
        FileTransferDetailFragment fragment = (FileTransferDetailFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        boolean added = fragment != null;
        if (!added) {
            fragment = FileTransferDetailFragment.newInstance();
        }
        mPresenter = new FileTransferDetailPresenter(UseCaseHandler.getInstance(), this, fragment,
                Injection.provideGetPreviewUrl(), userContext, fileTransferMsg,
                getIntent().getStringExtra("ACKEY_CONVERSATIONID"));
        if (!added) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
