/*
 * Downloads an APK into mDonwloadDir as an AsyncTask. startDownload stores the UpdateModel and
 * executes the task with its URL. doInBackground streams the file in 10 KB chunks, counting bytes
 * and computing an MD5, while a Timer publishes the byte count every second. onPostExecute then
 * reports completion or an error code to the UI callback. stopDownload sets a volatile flag that
 * ends the loop and discards the file. Calling execute directly without startDownload leaves
 * mAppDownModel null, which getApkFile and onProgressUpdate dereference.
 */
package com.alibaba.wireless.update.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.wireless.update.ControlDownloadInterface;
import com.alibaba.wireless.update.UICallbackInterface;
import com.alibaba.wireless.update.model.UpdateModel;
import com.alibaba.wireless.util.HttpsUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通用更新下载任务类,该是带有异步任务的功能,并处理了下载成功或失败时的消息提示等功能
 */
public class AppDownloadTask extends AsyncTask<String, Long, File> implements ControlDownloadInterface {
    private volatile boolean mIsCanceled = false; // 是否已取消
    private int mErrorCode = 0; // 错误代码
    private File mDonwloadDir; // 下载目录
    private volatile long mCurrSize = 0; // 当前已下载的文件的字节数
    private UICallbackInterface mUICallback; // 回调消息通知
    private UpdateModel mAppDownModel = null; // 当前下载的应用信息
    private boolean mIsUseMd5Check; //下载过程中是否进行md5校验的标志

    public AppDownloadTask(File downDir, boolean isUseMd5Check, UICallbackInterface uiCallback) {
        this.mUICallback = uiCallback;
        this.mDonwloadDir = downDir;
    	mIsUseMd5Check = isUseMd5Check;
    }

    /**
     * 处理下载功能
     */
    @Override
    protected File doInBackground(String... params) {

        // Resets the counter the progress timer reads.
        mCurrSize = 0;
        final String downloadUrl = HttpsUtil.fixUrlSchema(params[0]);
        // The timer starts before the directory check, so the early return below must cancel it.
        Timer timer = sendProgress();

        BufferedInputStream in = null;
        OutputStream out = null;
        boolean isDownloadSuccess = true;
        // A null directory returns null with mErrorCode still 0, so onPostExecute reports neither
        // completion nor error.
        if (mDonwloadDir == null) {
            timer.cancel();
            return null;
        }
        File file = getApkFile();
        try {
            URL url = new URL(downloadUrl);
            URLConnection con = url.openConnection();
            // Both connect and read time out after 10000 ms.
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.connect();
            in =  new BufferedInputStream(con.getInputStream());
            out = new FileOutputStream(file);

            final byte data[] = new byte[1024 * 10];
            int count;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The read runs before the cancel check, so the chunk read when cancellation is seen
            // is neither written nor hashed.
            while ((count = in.read(data)) != -1 && !mIsCanceled) {
                mCurrSize += count;
                out.write(data, 0, count);
                out.flush();
                md.update(data, 0, count);
            }
            // toHexString yields upper-case hex, so the comparison with the server digest ignores
            // case.
            String currentVersionMd5 = toHexString(md.digest());
            // A mismatch is thrown as an IOException and handled like any other failure: error
            // code 1 and the file deleted.
            if(mIsUseMd5Check && !currentVersionMd5.equalsIgnoreCase(mAppDownModel.getDigest())) {//计算下载的新版本md5与服务端md5对比
                throw new IOException("下载出错，是否重下？");
            }
        } catch (MalformedURLException e) {
            // Every failure type maps to the same error code 1.
            isDownloadSuccess = false;
            mErrorCode = 1;
        } catch (FileNotFoundException e) {
            isDownloadSuccess = false;
            mErrorCode = 1;
        } catch (IOException e) {
            isDownloadSuccess = false;
            mErrorCode = 1;
        } catch (Exception e) {
            isDownloadSuccess = false;
            mErrorCode = 1;
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // A failed or cancelled download deletes the partial file and returns null.
        if (!isDownloadSuccess || mIsCanceled) {
            file.delete();
            file = null;
        }
        timer.cancel();
        return file;
    }

    /**
     * 定时上传当前下载的长度信息
     */
    private Timer sendProgress() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Runs on the timer thread. publishProgress hands the value to onProgressUpdate on
                // the UI thread, and no progress is sent after cancellation.
                if (!mIsCanceled ) {
                      publishProgress(mCurrSize
                    );
                }

            }
        }, 0, 1000);
        return timer;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);

        if (mUICallback != null) {
            // The total comes from the model's getDownloadSize, not from the connection.
            mUICallback.percentDownLoad(values[0], mAppDownModel.getDownloadSize());
        }
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);

        if (mUICallback != null) {
            // Success needs a file, no cancellation and error code 0. After stopDownload the
            // callback is null, so nothing is reported.
            if (result != null && !mIsCanceled && mErrorCode == 0) {
                mUICallback.completedDownLoad(result);
            }
            if (mErrorCode != 0) {
                // Passes the expected APK path, which doInBackground has already deleted after the
                // failure.
                mUICallback.downloadError(mErrorCode, getApkFile());
            }

        }

    }

    // ------- 接口方法（提供外面调用） start------//

    @Override
    public Status getTaskState() {
        return getStatus();
    }

    @Override
    public UpdateModel getCurrDownloadModel() {
        return mAppDownModel;
    }

    @Override
    public long getCurrSize() {
        return mCurrSize;
    }

    @Override
    public synchronized boolean startDownload(UpdateModel appDownLoadModel) {
        // The model is stored before execute so the background code can read it. An empty URL
        // returns true without starting anything. A second execute throws IllegalStateException,
        // which leads to false.
        this.mAppDownModel = appDownLoadModel;

        try {
            String url = mAppDownModel.getDownloadUrl();
            if (!TextUtils.isEmpty(url)) {
                execute(url);
            }

            return true;
        } catch (Exception ex) {

        }
        return false;
    }

    @Override
    public boolean stopDownload() {
        // The volatile flag is read by both the download loop and the timer. Clearing the callback
        // stops all further UI notifications.
        mIsCanceled = true;
        mUICallback = null;
        return true;
    }

    @Override
    public boolean pauseDownload() {
        return false;
    }

    @Override
    public boolean resumeDownload() {
        return false;
    }

    private File getApkFile() {
        // getName keeps only the last path segment, e.g. version "a/1.2" gives "1.2.apk" directly
        // under mDonwloadDir.
        String fileName = new File(mAppDownModel.getVersion() + ".apk").getName();
        return new File(mDonwloadDir, fileName);
    }

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Each byte becomes two upper-case hex digits. The masks stop sign extension: byte -1 (0xFF)
     * gives "FF", and 0x3C gives "3C".
     */
    private static String toHexString(byte[] buffer) {
        StringBuilder sb = new StringBuilder(buffer.length*2);
        for (int i = 0; i < buffer.length; i++) {
            sb.append(HEX_DIGITS[(buffer[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[buffer[i] & 0x0f]);
        }
        return sb.toString();
    }
}
