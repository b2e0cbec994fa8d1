package com.taobao.taopai.business.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.module.upload.UploadManagerClient;
import com.taobao.taopai.business.module.upload.UploadObservables;
import com.taobao.taopai.business.module.upload.TaskManager;
import com.taobao.taopai.business.session.SessionResult;
import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.tracking.PublishTracker;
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

    /** Set when the page's parameters are to be handed back to the caller as it finishes. */
    protected boolean returnValid;

    private UploadManagerClient uploadClient;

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

    /** Uploads the video, then hands it back to the caller; trackProgress keeps the upload's progress. */
    protected void syncUpload(ShareVideoInfo video, boolean trackProgress, PublishTracker tracker) {
        UploadObservables.videoObservable(video, trackProgress
                ? new UploadObservables.UploadCallbackImpl(new TaskManager(), video, tracker) : null)
                .subscribe((uploaded, error) -> {
                    SessionResult.Builder result = new SessionResult.Builder()
                            .setProject(mTaopaiParams)
                            .setSession(session)
                            .setUploadInfo(uploaded != null ? uploaded : video);
                    if (error != null) {
                        result.setError(error);
                    }
                    finishSession(result.get());
                });
    }

    /** Ends the page's part of the session: the caller gets the result. */
    protected void finishSession(Bundle result) {
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }

    /** The queue of background publishing tasks. */
    protected UploadManagerClient getUploadClient() {
        if (uploadClient == null) {
            uploadClient = new UploadManagerClient(this);
        }
        return uploadClient;
    }

    @Override
    public void finish() {
        if (returnValid) {
            setResult(RESULT_OK, new Intent().putExtras(new SessionResult.Builder().setProject(mTaopaiParams).get()));
        }
        super.finish();
    }
}
