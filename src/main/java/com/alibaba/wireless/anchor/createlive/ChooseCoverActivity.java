/*
 * The screen shows the cover URL it was given and acts as the listener of the picture-source
 * dialog. It registers on the default EventBus in onCreate and unregisters in onDestroy. Between
 * those calls, an "uploadPhoto" event copies the picked picture from uritempFile into a new cache
 * file. That file is uploaded asynchronously, and the uploader's callbacks update the status text
 * or return the file URL and close the screen.
 */
package com.alibaba.wireless.anchor.createlive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.anchor.createlive.support.dialog.ChoosePicSourceDialog;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;
import com.uploader.export.UploaderCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Picks the cover of a live: shows the current cover and lets the anchor take a new one from the
 * album or the camera (through CreateBaseActivity); the picture is uploaded and its URL returned
 * as "cover_url" (with "chose_history_cover" false, since it is a new picture).
 */
public class ChooseCoverActivity extends CreateBaseActivity {

    /**
     * The same key carries the current cover in and the uploaded cover's URL back out.
     */
    private static final String EXTRA_COVER_URL = "cover_url";
    private static final String EXTRA_FROM = "from";

    private TextView mStateView;

    /**
     * With a null activity nothing is started and no result will come back.
     */
    public static void startForResult(android.app.Activity activity, int requestCode, String coverUrl, String from) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ChooseCoverActivity.class);
        intent.putExtra(EXTRA_COVER_URL, coverUrl);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cover);
        ImageView cover = findViewById(R.id.cover_image);
        mStateView = findViewById(R.id.cover_state);
        String coverUrl = getIntent().getStringExtra(EXTRA_COVER_URL);
        // Without a URL the image view keeps whatever the layout gives it.
        if (coverUrl != null) {
            ServiceManager.get(ImageService.class).bindImage(cover, coverUrl);
        }
        findViewById(R.id.choose_cover_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePicSourceDialog dialog = new ChoosePicSourceDialog(ChooseCoverActivity.this, R.style.anchor_choose_pic_source_dialog);
                // The activity itself handles the dialog's choice, so the picked picture later
                // arrives through the EventBus event below.
                dialog.setChoosePicSourceClickLister(ChooseCoverActivity.this);
                dialog.show();
            }
        });
        findViewById(R.id.live_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registration comes after mStateView is found, since onEvent writes to it. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes unregistering conditional on registration having happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * CreateBaseActivity posts "uploadPhoto" once the picked (and cropped) picture is in
     * uritempFile.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(String event) {
        // Any other string event is ignored, as is "uploadPhoto" before any picture was picked.
        if (!"uploadPhoto".equals(event) || uritempFile == null) {
            return;
        }
        // The timestamp gives each upload attempt its own file in the cache directory.
        final File file = new File(getCacheDir(), "live_cover_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uritempFile);
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // Copies 8 KB at a time until read returns 0 or -1. A null stream skips the loop
                // and leaves an empty file, which is still uploaded.
                while (in != null && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast("图片读取失败");
            return;
        }
        mStateView.setText("上传中…");
        // The Handler on the main looper is passed with the listener, which then updates views
        // from its callbacks.
        UploaderCreator.get().uploadAsync(new IUploaderTask() {
            @Override
            public String getFilePath() {
                return file.getAbsolutePath();
            }

            @Override
            public String getBizType() {
                return "tblive";
            }

            @Override
            public String getFileType() {
                return ".jpg";
            }

            @Override
            public Map<String, String> getMetaInfo() {
                return new HashMap<>();
            }
        }, new ITaskListener() {
            @Override
            public void onStart(IUploaderTask task) {
            }

            @Override
            public void onPause(IUploaderTask task) {
            }

            @Override
            public void onWait(IUploaderTask task) {
            }

            @Override
            public void onResume(IUploaderTask task) {
            }

            // A cancelled or failed upload clears the uploading text, and only a failure adds a
            // toast. The screen stays open for another try.
            @Override
            public void onCancel(IUploaderTask task) {
                mStateView.setText("");
            }

            @Override
            public void onFailure(IUploaderTask task, TaskError error) {
                mStateView.setText("");
                ToastUtil.showToast("封面上传失败");
            }

            @Override
            public void onSuccess(IUploaderTask task, ITaskResult result) {
                // On success the uploaded file's URL is returned under the same key the screen was
                // opened with.
                Intent data = new Intent();
                data.putExtra(EXTRA_COVER_URL, result.getFileUrl());
                data.putExtra("chose_history_cover", false);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onProgress(IUploaderTask task, int progress) {
            }
        }, new android.os.Handler(getMainLooper()));
    }
}
