package com.taobao.taopai.business.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.session.SessionBootstrap;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.business.session.Sessions;

/**
 * Base of the recording and editing pages: reads the page parameters from the intent's link and
 * joins the page to its session (the one the intent hands on, else a new one).
 */
public class BaseActivity extends AppCompatActivity {

    public TaopaiParams mTaopaiParams;

    protected SessionBootstrap bootstrap;

    protected SessionClient session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTaopaiParams = TaopaiParams.from(getIntent().getData());
        bootstrap = Sessions.bootstrap(this, savedInstanceState);
        session = bootstrap.createSessionClient();
    }

    /** Whether the page was opened to hand its result back to the page named in the parameters. */
    protected boolean isReturnPage() {
        return mTaopaiParams != null && !TextUtils.isEmpty(mTaopaiParams.returnPage);
    }

    /** Hands the finished work back to the caller when the page uploads nothing itself. */
    protected void syncUpload() {
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
